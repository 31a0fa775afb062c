/*
 * An abstract activity base that, on create, reads the preferences and the purchase flag, gives
 * subclasses Koin-injected view models and services, and shows ads only when the purchase flag is
 * false. After the first native ad loads, it is cached in one field so later calls reuse it, and
 * it is destroyed in onDestroy. Speech output is stopped on every pause. A justify helper rebuilds
 * a TextView's text after layout so that each line except the last fills the view width.
 * Subclasses must call super.onCreate before reading pref or isPurchased, because both are set
 * there.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.activities

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ImageSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.nativead.NativeAd
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.R
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.adapter.ConversationAdapter
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.adapter.SpinnerLanguages
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.adsHelper.InterstitialHandler
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.adsHelper.NativeAdHandler
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.tts.TtsManager
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.getMyPreferences
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.isAlreadyPurchased
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.viewmodels.DictionaryViewModel
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.viewmodels.HistoryViewModel
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.viewmodels.TextTranslationViewModel

import itech.pdfreader.editor.creator.billing.ViewModelPremium

import java.util.concurrent.atomic.AtomicBoolean

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class BaseClass : AppCompatActivity() {
    /**
     * Stays false until onCreate sets it; showInter and showNativeAd both read it to decide
     * whether ads appear.
     */
    protected var isPurchased = false
    var previousPosition = -1
    /**
     * Holds the native ad returned by the first successful load, so later showNativeAd calls bind
     * it directly instead of loading again.
     */
    private var loadedNativeAd: NativeAd? = null

    protected var mLastClickTime: Long = 0
    protected val dictionaryViewModel: DictionaryViewModel by viewModel()
    protected val translationViewModel: TextTranslationViewModel by viewModel()
    protected val historyViewModel: HistoryViewModel by viewModel()
    protected val premiumViewModel: ViewModelPremium by viewModel()
    protected val speakText : TtsManager by inject()
    protected var pref: SharedPreferences? = null
    protected val getLanguages: SpinnerLanguages by inject()
    protected val interstitialHandler: InterstitialHandler by inject()

    companion object {
        const val chatLeft = 10
        const val chatRight = 20
    }

    /**
     * Sets pref and isPurchased once per activity creation, so a purchase made elsewhere is seen
     * only by activities created afterwards.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pref = getMyPreferences(this)
        isPurchased = isAlreadyPurchased(this)
    }

    protected fun showInter() {
        interstitialHandler.showInterstitialAd(this, isPurchased)
    }

    /**
     * Uses a vertical, non-reversed list whose items start at the top, and marks the size fixed so
     * adapter changes do not trigger a relayout of the RecyclerView itself.
     */
    fun RecyclerView.setRvChat(context: Context, adapter: ConversationAdapter) {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        layoutManager.stackFromEnd = false
        this.layoutManager = layoutManager
        this.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        setHasFixedSize(true)
        this.adapter = adapter
    }

    protected fun justify(textView: TextView) {
        // Guards the posted block so it replaces the text at most once.
        val isJustified = AtomicBoolean(false)

        val textString = textView.text.toString()
        val textPaint = textView.paint

        val builder = SpannableStringBuilder()

        // Posted so the code runs after layout, when lineCount, width and layout hold real values.
        textView.post {
            if (!isJustified.get()) {
                val lineCount = textView.lineCount
                val textViewWidth = textView.width

                for (i in 0 until lineCount) {
                    val lineStart = textView.layout.getLineStart(i)
                    val lineEnd = textView.layout.getLineEnd(i)
                    val lineString = textString.substring(lineStart, lineEnd)

                    // The last line is appended unchanged, so it stays left-aligned rather than
                    // stretched.
                    if (i == lineCount - 1) {
                        builder.append(SpannableString(lineString))
                        break
                    }

                    val trimmedLine = lineString.trim { it <= ' ' }
                    // lineWidth is the width of the line's letters with every space removed, and
                    // the free width is shared among the gaps.
                    val lineWidth = textPaint.measureText(lineString.replace(" ".toRegex(), ""))
                    // Counts the spaces inside the trimmed line; for "ab cd " the trimmed length
                    // is 5 and the length without spaces is 4, giving 1 gap.
                    val gaps = trimmedLine.length - lineString.replace(" ".toRegex(), "").length

                    // For a 300-pixel view with letters measuring 100, one gap gets 200 pixels.
                    val spaceWidth = (textViewWidth - lineWidth) / gaps

                    val spannableString = SpannableString(lineString)
                    for (j in trimmedLine.indices) {
                        if (trimmedLine[j] == ' ') {
                            // A transparent drawable with a width of spaceWidth and zero height
                            // replaces the space glyph, widening the gap without drawing anything.
                            val drawable: Drawable = ColorDrawable(0x00FFFFFF)
                            drawable.bounds = Rect(0, 0, spaceWidth.toInt(), 0)
                            val span = ImageSpan(drawable)
                            spannableString.setSpan(
                                span,
                                j,
                                j + 1,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }

                    builder.append(spannableString)
                }

                // Replaces the original text with the span-built copy.
                textView.text = builder
                isJustified.set(true)
            }
        }
    }

    /**
     * The small flag selects both the placeholder layout and the ad layout; configValue and adId
     * are passed straight to the loader.
     */
    protected fun showNativeAd(adContainer: FrameLayout, adId:String,configValue:Int, small: Boolean = false) {
        if (isPurchased) {
            adContainer.visibility = View.GONE
            return
        }
        adContainer.visibility = View.VISIBLE
        val shimmerLayout = if (small) R.layout.shimmer_ad_small else R.layout.native_placeholder_large
        val nativeLayout = if (small) R.layout.native_ad_small else R.layout.native_large

        val cachedAd = loadedNativeAd
        if (cachedAd != null) {
            NativeAdHandler.setAdView(this, adContainer, nativeLayout, cachedAd)
        } else {
            // The placeholder layout shows while the load runs, and the callback stores the loaded
            // ad for reuse.
            NativeAdHandler.loadAndShowNativeAd(
                this,
                adContainer,
                nativeLayout,
                shimmerLayout,
                adId,
                configValue
            ) { nativeAd ->
                loadedNativeAd = nativeAd
            }
        }
    }

    /**
     * Stops text-to-speech so speech does not continue while the activity is in the background.
     */
    override fun onPause() {
        super.onPause()
        speakText.stopSpeaking()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the cached native ad, if one was loaded, when the activity ends.
        loadedNativeAd?.destroy()
    }
}
