package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.adsHelper;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.google.android.gms.ads.AdSize;

/**
 * Works out an anchored adaptive banner size from the current screen width.
 */
public class AdaptiveAds {
    private Context context;
    public AdaptiveAds(Context context) {
        this.context = context;
    }

    /**
     * Adaptive ad size generator
     *
     * @return it returns the adaptive ad size
     */
    public AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        float density = displayMetrics.density;
        // Width in dp, for example 1080 pixels at density 3.0 gives 360 dp; the cast truncates.
        int adWidth = (int) (displayMetrics.widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }
}
