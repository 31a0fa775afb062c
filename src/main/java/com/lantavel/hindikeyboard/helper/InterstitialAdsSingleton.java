/*
 * Keeps one interstitial ad for the whole process. init replaces the instance and starts an
 * asynchronous load. The load callback stores the ad in that instance's Ad holder, where callers
 * check isLoaded and then call show. Each show uses up the ad, and nothing here starts another
 * load.
 */
package com.lantavel.hindikeyboard.helper;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.lantavel.hindikeyboard.R;

/**
 * The one interstitial of the process: init (MyApplication) starts loading it; getInstance is
 * null until then.
 */
public class InterstitialAdsSingleton {
    private static InterstitialAdsSingleton instance;
    private final Ad ad = new Ad();

    public static void init(Context context) {
        instance = new InterstitialAdsSingleton();
        Context app = context.getApplicationContext();
        InterstitialAd.load(app, app.getString(R.string.admob_interistitial), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // Only success is handled; a failed load leaves loaded null, so isLoaded
                        // stays false.
                        instance.ad.loaded = interstitialAd;
                    }
                });
    }

    public static InterstitialAdsSingleton getInstance() {
        return instance;
    }

    public Ad getAd() {
        return ad;
    }

    public static class Ad {
        private InterstitialAd loaded;

        public boolean isLoaded() {
            return loaded != null;
        }

        /** Shows the loaded ad over the activity; an ad is shown once. */
        public void show(Activity activity) {
            // Callers check isLoaded first; clearing loaded afterwards makes isLoaded false until
            // another ad is stored.
            loaded.show(activity);
            loaded = null;
        }
    }
}
