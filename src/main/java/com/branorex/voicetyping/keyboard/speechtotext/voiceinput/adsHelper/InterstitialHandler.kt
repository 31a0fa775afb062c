/*
 * Loads and shows two AdMob interstitials, a general one and a splash one, each kept in its own
 * field that is non-null only while a loaded ad is waiting to be shown. A load returns early if an
 * ad is already held, the device is offline, or the matching remote config flag is not 1. Showing
 * is blocked by the shared companion flag isInterstitialShowing, and the general ad is also held
 * back by a 30 s cooldown and by purchase status. After a general ad is dismissed it reloads
 * itself, but the splash ad does not.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.adsHelper

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.config.getRemoteConfig
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.isNetworkAvailable
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.log

class InterstitialHandler() {

    /**
     * Set only by the splash load callback and cleared once that ad is shown or dismissed.
     */
    var mSplashInterstitialAd: InterstitialAd? = null
        private set
    var mInterstitialAd: InterstitialAd? = null
        private set
    /**
     * Counts retries after failed loads and is never reset here, so every load made by this
     * handler shares a budget of two retries.
     */
    private var adCounterFailed = 0
    /**
     * Holds elapsedRealtime in ms when a general ad last appeared; because it starts at 0, at an
     * uptime of 20000 ms the check 20000 - 0 < 30000 still skips the first show.
     */
    private var lastShowTime = 0L

    /**
     * The load is asynchronous, so mInterstitialAd is only set later in onAdLoaded; a call made
     * while an ad is held does nothing.
     */
    fun loadInterstitialAd(context: Context) {
        log("loadInter: ${isInterstitialAvailable()}")
        if (isInterstitialAvailable()) {
            log("interstitial already loaded!")
            return
        }
        if (!context.isNetworkAvailable()) {
            log("interAd: network not connected")
            return
        }
        if (getRemoteConfig().interstitial.value != 1) {
            log("interAd not allowed")
            return
        }
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(context, context.getInterId(),
            adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    log("interstitial failed to load: ${adError.message}")
                    mInterstitialAd = null
                    // retry a limited number of times after a failed load
                    if (adCounterFailed < 2) {
                        // The counter is checked before it is raised, so values 0 and 1 pass and
                        // at most two retries follow; each retry runs all the early-return checks
                        // again.
                        adCounterFailed++
                        loadInterstitialAd(context)
                    }
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    log("interstitial loaded!")
                    mInterstitialAd = interstitialAd
                }
            })
    }

    private fun isInterstitialAvailable(): Boolean {
        return mInterstitialAd != null
    }

    /**
     * onClosed runs once whether the ad is skipped, missing, fails to show or is dismissed, so
     * callers can continue from it in every case.
     */
    fun showInterstitialAd(
        activity: Activity,
        isPurchased: Boolean,
        onClosed: (() -> Unit)? = null
    ) {
        log("showInter: $isInterstitialShowing & ${mInterstitialAd != null}")
        // skip while another ad is showing, within 30 s of the last one, or for purchasers
        if (isInterstitialShowing || SystemClock.elapsedRealtime() - lastShowTime < 30000L || isPurchased) {
            onClosed?.invoke()
            return
        }
        // Keeps a local reference, because the callbacks below set the field to null.
        val ad = mInterstitialAd
        if (ad == null) {
            onClosed?.invoke()
            return
        }
        // Set before show() so that a second call arriving before the SDK callbacks fire is
        // rejected.
        isInterstitialShowing = true
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {

            override fun onAdDismissedFullScreenContent() {
                isInterstitialShowing = false
                super.onAdDismissedFullScreenContent()
                log("inter ad closed")
                log("inter ad closed2")
                // The field is cleared before reloading because loadInterstitialAd returns early
                // while an ad is held.
                mInterstitialAd = null
                loadInterstitialAd(activity)
                onClosed?.invoke()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                isInterstitialShowing = false
                super.onAdFailedToShowFullScreenContent(adError)
                log("interstitial failed to show: ${adError.message}")
                onClosed?.invoke()
            }

            override fun onAdShowedFullScreenContent() {
                // The cooldown starts when the ad appears, not when it is dismissed.
                lastShowTime = SystemClock.elapsedRealtime()
                isInterstitialShowing = true
                // An InterstitialAd can be shown only once, so the field is dropped as soon as the
                // ad is on screen.
                mInterstitialAd = null
                super.onAdShowedFullScreenContent()
            }
        }
        ad.show(activity)
    }

    /**
     * There is no retry here, and onLoaded runs only after a successful load, never after a
     * failure or an early return.
     */
    fun loadSplashInterstitialAd(context: Context, isPurchased: Boolean, onLoaded: (() -> Unit)? = null) {
        if (isPurchased) return
        if (mSplashInterstitialAd != null) {
            log("splash interstitial already loaded!")
            return
        }
        if (!context.isNetworkAvailable()) {
            log("interAd: network not connected")
            return
        }
        if (getRemoteConfig().splashInterstitial.value != 1) {
            log("interAd not allowed")
            return
        }
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(context, context.getSplashInterId(),
            adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    log("splash interstitial failed to load: ${adError.message}")
                    mSplashInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    log("splash interstitial loaded!")
                    mSplashInterstitialAd = interstitialAd
                    onLoaded?.invoke()
                }
            })
    }

    /**
     * There is no cooldown or purchase check, lastShowTime is left unchanged, and dismissal
     * triggers no reload.
     */
    fun showSplashInterstitialAd(
        activity: Activity,
        onDone: (() -> Unit)? = null
    ) {
        log("showInter: $isInterstitialShowing & ${mSplashInterstitialAd != null}")
        if (isInterstitialShowing) {
            onDone?.invoke()
            return
        }
        val ad = mSplashInterstitialAd
        if (ad == null) {
            onDone?.invoke()
            return
        }
        isInterstitialShowing = true
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {

            override fun onAdDismissedFullScreenContent() {
                isInterstitialShowing = false
                super.onAdDismissedFullScreenContent()
                log("inter ad closed")
                log("inter ad closed2")
                mSplashInterstitialAd = null
                onDone?.invoke()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                isInterstitialShowing = false
                super.onAdFailedToShowFullScreenContent(adError)
                log("interstitial failed to show: ${adError.message}")
                onDone?.invoke()
            }

            override fun onAdShowedFullScreenContent() {
                isInterstitialShowing = true
                mSplashInterstitialAd = null
                super.onAdShowedFullScreenContent()
            }
        }
        ad.show(activity)
    }

    companion object {
        /**
         * Shared by every handler instance and by both ad kinds, so any ad on screen blocks all
         * other shows.
         */
        var isInterstitialShowing = false
    }
}
