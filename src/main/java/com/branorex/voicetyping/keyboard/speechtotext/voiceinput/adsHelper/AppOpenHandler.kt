/*
 * Shows an app-open ad when the whole app comes back to the foreground. The `init` block registers
 * the handler for per-activity callbacks and for process lifecycle events. The activity callbacks
 * track the front `Activity`, and the process `ON_START` event triggers `showAdIfAvailable`. That
 * method runs a chain of guards, then shows the loading dialog and the ad. When the ad is
 * dismissed or fails to show, the ad is dropped and `fetchAd` requests a new one, but only if
 * remote config enables it and a network is available. Until `fetchAd` has stored an ad,
 * foreground events show nothing.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.adsHelper

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.App
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.activities.SplashActivity
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.config.getRemoteConfig
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.isAlreadyPurchased
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.isNetworkAvailable
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.log

class AppOpenHandler(private val globalClass: App) :
    Application.ActivityLifecycleCallbacks, LifecycleEventObserver {

    /**
     * `null` means no ad is loaded. It is set only by the load callback and cleared when a shown
     * ad ends or fails.
     */
    private var appOpenAd: AppOpenAd? = null
    /**
     * Set before `show` and again on display, and reset in both end callbacks. It stops a repeated
     * `ON_START` from showing a second ad.
     */
    private var isShowingAd = false
    private var currentActivity: Activity? = null
    private var myApplication: App? = null
    private var fullScreenContentCallback: FullScreenContentCallback? = null

    /**
     * Each instance adds its own registrations. Constructing the handler is therefore enough to
     * enable the show path.
     */
    init {
        myApplication = globalClass
        myApplication?.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    companion object {
        /**
         * Shared across instances and checked only at show time, so setting it to `false`
         * suppresses display while loading still happens.
         */
        var showAppOpen = true
    }

    fun fetchAd() {
        if (isAdAvailable()) {
            log("appOpen ad already loaded!")
            return
        }
        // Loading happens only when the config value is exactly 1. Any other value leaves
        // `appOpenAd` null, so the show path stops at its availability check.
        if (getRemoteConfig().appOpen.value == 1) {
            if (!isNetworkAvailable(globalClass)) {
                return
            }
            val loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(appOpenAd: AppOpenAd) {
                    this@AppOpenHandler.appOpenAd = appOpenAd
                    log("appOpen loaded")
                }

                // Failure is only logged. Nothing retries until `fetchAd` is called again.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    log("appOpen failed to load!")
                }
            }
            val request: AdRequest = getAdRequest()
            AppOpenAd.load(
                globalClass.applicationContext,
                globalClass.applicationContext.getAppOpenId(),
                request,
                loadCallback,
            )
        }
    }

    private fun showAdIfAvailable() {
        // Purchased users return before any logging or state change.
        if(globalClass.isAlreadyPurchased()){
            return
        }
        log("showAppOpen if available")
        if (isShowingAd){
            log("appOpen already showing!")
            return
        }
        if (!isAdAvailable()){
            log("appOpen not available!")
            return
        }
        if (!showAppOpen){
            log("appOpen disabled!")
            return
        }
        // The callback is rebuilt on every show attempt that passes the guards above.
        fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                dismissAdLoadingDialog()
                appOpenAd = null
                isShowingAd = false
                fetchAd()
            }

            // A failed ad cannot be shown again, so it is dropped and a fresh one requested.
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                dismissAdLoadingDialog()
                appOpenAd = null
                isShowingAd = false
                log("appOpen failed to show: " + adError.message)
                fetchAd()
            }

            override fun onAdShowedFullScreenContent() {
                isShowingAd = true
            }
        }
        // Copied to a local so the null check holds. It is null when no `Activity` has started or
        // the front one was destroyed; nothing is shown then and `isShowingAd` stays `false`.
        var activity=currentActivity
        if (activity!=null) {
            appOpenAd?.let {
                log("Will show ad.")
                // The loading dialog goes up before `show`. Only the dismiss and failure callbacks
                // take it down.
                showAdLoadingDialog(activity)
                it.fullScreenContentCallback = fullScreenContentCallback
                // Set immediately, rather than waiting for `onAdShowedFullScreenContent`, so an
                // `ON_START` arriving before display returns early.
                isShowingAd = true
                it.show(activity)
            }
        }
    }

    private fun getAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    private fun isAdAvailable(): Boolean {
        return appOpenAd != null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    /**
     * Tracked on start and resume so the ad attaches to whichever Activity is in front; the
     * reference is cleared when that Activity is destroyed.
     */
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }
    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        // The identity check ensures that destroying some other `Activity` does not clear the
        // tracked front one.
        if (currentActivity === activity) currentActivity = null
    }


    /**
     * Process-level `ON_START` fires when the app as a whole returns to the foreground, not once
     * per `Activity`. Ads are never shown over `SplashActivity`.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                if (currentActivity != null && currentActivity !is SplashActivity) {
                    showAdIfAvailable()
                }
            }
            else -> {}
        }
    }
}
