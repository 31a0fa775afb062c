/*
 * Splash screen that goes full screen, asks for the microphone permission and, once it is held,
 * reveals a get-started button after four seconds. Denying the permission closes the screen.
 * Tapping the button may first open a feature screen named by the "from" extra, then always starts
 * the index screen, shows an interstitial ad if one is ready, and finishes itself.
 */
package com.lantavel.hindikeyboard;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lantavel.hindikeyboard.helper.InterstitialAdsSingleton;
import com.lantavel.hindikeyboard.newActivities.IndexActivity;
import com.lantavel.hindikeyboard.newActivities.TextTranslatorActivity;
import com.lantavel.hindikeyboard.newActivities.ThemesActivity;
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.activities.DictionaryActivity;

import pl.droidsonroids.gif.GifTextView;

public class SplashScreenActivity extends AppCompatActivity {
    private ImageView getStartedImageView;
    private GifTextView gifTextView;
    public static boolean isAdShouldRun;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);
        // This runs before the views are looked up, which works because handler() reads
        // getStartedImageView only when its delayed runnable fires, after onCreate has assigned
        // the field.
        checkPermission();
        getStartedImageView = findViewById(R.id.getStartedImageView);
        gifTextView = findViewById(R.id.gif);

        getStartedImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateToMain();
            }
        });


    }


    private void navigateToMain() {
        getIntentExtras();
        Intent i = new Intent(getApplicationContext(), IndexActivity.class);
        // Any feature screen chosen by getIntentExtras has already been launched, so one tap can
        // start two activities in that order.
        startActivity(i);
        showInterstitialAd();
        finish();
    }

    /**
     * With extras present but an unknown or missing "from" value, nothing starts here; the index
     * screen itself is started by navigateToMain.
     */
    private void getIntentExtras() {
        if (getIntent().getExtras() != null) {
            String action = getIntent().getStringExtra("from");
            if (action != null && action.equals("translate")) {
                startActivity(new Intent(this, TextTranslatorActivity.class));
            } else if (action != null && action.equals("themes")) {
                startActivity(new Intent(this, ThemesActivity.class));
            } else if (action != null && action.equals("dictionary")) {
                startActivity(new Intent(this, DictionaryActivity.class));
            }
        }
    }


    private void handler() {
        // The no-argument Handler binds to the calling thread's looper, here the main thread, so
        // the runnable runs where view changes are allowed.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                getStartedImageView.setVisibility(View.VISIBLE);
            }
        }, 4000);
    }

    void showInterstitialAd() {
        // Only an ad that reports itself loaded is shown; otherwise navigation continues with no
        // ad and no waiting.
        if (InterstitialAdsSingleton.getInstance().getAd().isLoaded()) {
            InterstitialAdsSingleton.getInstance().getAd().show(this);
        }
    }

    private void checkPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            // Request code 101 is matched in onRequestPermissionsResult, where the asynchronous
            // answer decides whether handler() runs.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO},
                    101);
        } else
            handler();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 101:
                // An empty grantResults, which the platform delivers when the request is
                // interrupted, neither reveals the button nor finishes the screen.
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        handler();
                    } else {
                        finish();
                    }
                }
                break;
        }
    }
}
