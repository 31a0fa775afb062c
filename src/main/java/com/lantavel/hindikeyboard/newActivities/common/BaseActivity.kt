/*
 * Base for the older screens, gathering ad, analytics, sharing, speech and navigation helpers. Ads
 * are skipped once the purchase flag is set: showBanner returns early, and showIndexAd passes the
 * flag to the injected InterstitialHandler. showClickAds counts calls on each activity instance
 * and shows the interstitial on every multiple. languagesList starts empty until setupLanguages
 * has run.
 */
package com.lantavel.hindikeyboard.newActivities.common

import android.content.ActivityNotFoundException
import android.content.Intent
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.adsHelper.InterstitialHandler
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.adsHelper.getBannerId
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.dialogs.RateUsDialog
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.isAlreadyPurchased
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.shareText as share
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.copyText as copy
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.lantavel.hindikeyboard.R
import com.lantavel.hindikeyboard.helper.AdaptiveAds
import com.lantavel.hindikeyboard.helper.AnalyticsClass
import com.lantavel.hindikeyboard.models.Languages
import com.lantavel.hindikeyboard.newActivities.IndexActivity
import com.lantavel.hindikeyboard.utils.ExFuns.showToast
import com.lantavel.hindikeyboard.utils.LanguagesHelper
import org.koin.android.ext.android.inject

/**
 * The older screens' common helpers, over the app's own ads (InterstitialHandler, no ads once
 * purchased), share, copy and rate dialog.
 */
open class BaseActivity : AppCompatActivity() {
    /**
     * Koin's inject is lazy, so the handler is resolved the first time an ad method uses it.
     */
    private val interstitialHandler: InterstitialHandler by inject()
    /**
     * The counter belongs to the activity instance, so it starts again at 0 when the screen is
     * recreated.
     */
    private var clicks = 0
    var languagesList: List<Languages> = emptyList()

    /** Banner in the layout's adView frame. */
    fun showBanner() {
        if (isAlreadyPurchased(this)) return
        val adView = AdView(this)
        adView.setAdUnitId(getBannerId())
        adView.setAdSize(AdaptiveAds(this).adSize)
        // The subclass layout must contain a FrameLayout with the id adView; otherwise
        // findViewById returns null and this call throws.
        findViewById<FrameLayout>(R.id.adView).addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }

    /** Interstitial on opening a screen from the index. */
    fun showIndexAd() = interstitialHandler.showInterstitialAd(this, isAlreadyPurchased(this))

    /** Interstitial on every [every]th call in this screen. */
    fun showClickAds(every: Int) {
        // Pre-increment: with every = 3 the ad shows on the 3rd, 6th and 9th calls; every must not
        // be 0, or the modulo throws.
        if (++clicks % every == 0) showIndexAd()
    }

    fun sendEventAnalytics(eventName: String, value: String) =
        AnalyticsClass(this).sendEventAnalytics(eventName, value)

    fun shareText(text: String) = text.share(this)

    fun copyText(text: String) = copy(text)

    fun speakText(tts: TextToSpeech?, text: String?) {
        // QUEUE_FLUSH drops anything still being spoken, and a null engine makes the call do
        // nothing.
        tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
    }

    /**
     * As a member extension this compiles to the same JVM signature as speakText(TextToSpeech?,
     * String?), so it needs its own JVM name.
     */
    @JvmName("speakTextOf")
    fun TextToSpeech.speakText(text: String?) = speakText(this, text)

    fun showRateAppRatingDialog() = RateUsDialog(this).createRateUsDialog()

    fun shareApp() = "https://play.google.com/store/apps/details?id=$packageName".share(this)

    fun sendToIndex() {
        // finish removes this screen, so Back from the index does not return to it.
        startActivity(Intent(this, IndexActivity::class.java))
        finish()
    }

    fun setupLanguages() {
        languagesList = LanguagesHelper(this).getAndParseLanguaues()
    }

    /** Speech recogniser in [languageCode]; the result comes to onActivityResult with request code 1. */
    fun openSpeechToTextDialog(languageCode: String) {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode)
        try {
            // ActivityNotFoundException is thrown when no installed app handles speech
            // recognition.
            startActivityForResult(intent, 1)
        } catch (e: ActivityNotFoundException) {
            showToast("Speech recognition is not available")
        }
    }
}
