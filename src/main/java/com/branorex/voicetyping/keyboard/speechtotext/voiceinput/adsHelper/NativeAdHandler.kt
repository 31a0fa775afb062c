/*
 * loadAndShowNativeAd controls the container's visibility from start to end. When the remote value
 * is not 1 it hides the container and returns. Otherwise it replaces the contents with a shimmer
 * placeholder and starts a Google Mobile Ads load. On success the ad goes to onLoaded, then
 * setAdView swaps the shimmer for the bound ad view; if the activity is going away, the ad is
 * destroyed instead. On failure the container is emptied and hidden.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.adsHelper

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Loads a native ad into a container: the shimmer layout shows while it loads, the ad layout once
 * it came, and the container is hidden when no ad comes or the remote setting turns it off.
 */
object NativeAdHandler {

    fun loadAndShowNativeAd(
        activity: Activity,
        container: FrameLayout,
        nativeLayout: Int,
        shimmerLayout: Int,
        adId: String,
        configValue: Int,
        onLoaded: (NativeAd) -> Unit
    ) {
        // Only the remote value 1 turns this placement on.
        if (configValue != 1) {
            container.visibility = View.GONE
            return
        }
        // Clearing first keeps a repeated call from stacking a second shimmer or an old ad under
        // the new one.
        container.removeAllViews()
        container.addView(activity.layoutInflater.inflate(shimmerLayout, container, false))
        container.visibility = View.VISIBLE

        AdLoader.Builder(activity, adId)
            .forNativeAd { nativeAd ->
                if (activity.isDestroyed || activity.isFinishing) {
                    nativeAd.destroy()
                } else {
                    // The caller receives the ad before it is bound, for example to keep a
                    // reference it can destroy later.
                    onLoaded(nativeAd)
                    setAdView(activity, container, nativeLayout, nativeAd)
                }
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    // Removes the shimmer so no placeholder is left behind in a hidden container.
                    container.removeAllViews()
                    container.visibility = View.GONE
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    fun setAdView(activity: Activity, container: FrameLayout, layout: Int, nativeAd: NativeAd) {
        // The layout's root must be a NativeAdView, or this cast throws.
        val adView = activity.layoutInflater.inflate(layout, container, false) as NativeAdView
        // Each asset view is looked up by id and may be null when the layout lacks it; the safe
        // calls below then skip that asset.
        val headline = adView.findViewById<TextView>(R.id.ad_headline)
        val body = adView.findViewById<TextView>(R.id.ad_body)
        val callToAction = adView.findViewById<Button>(R.id.ad_call_to_action)
        val icon = adView.findViewById<ImageView>(R.id.ad_app_icon)
        headline?.text = nativeAd.headline
        // Each asset view is registered with the ad view so the SDK can track clicks and
        // impressions on it.
        adView.headlineView = headline
        body?.text = nativeAd.body
        adView.bodyView = body
        callToAction?.text = nativeAd.callToAction
        adView.callToActionView = callToAction
        // Ads without an icon leave the image view as inflated.
        nativeAd.icon?.drawable?.let { icon?.setImageDrawable(it) }
        adView.iconView = icon
        // Called after all asset views are registered, as the SDK expects.
        adView.setNativeAd(nativeAd)
        // Replaces the shimmer placeholder with the finished ad view.
        container.removeAllViews()
        container.addView(adView)
        container.visibility = View.VISIBLE
    }
}
