/*
 * Voice translation that uses the same pendingInput handshake as text translation, but the speech
 * result itself starts the request. A recognized phrase is stored in pendingInput and sent to
 * translateText directly from the result callback. showTranslations then pairs that phrase with
 * the translation and saves the pair to the history once. No input field exists here: the bar
 * updates the view model and the output label, and the result view shows the translation.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.activities

import android.content.ActivityNotFoundException
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.R
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.adsHelper.getVoiceTranslatorNativeId
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.config.getRemoteConfig
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.databinding.ActivityVoiceTranslatorBinding
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.PrefKeys
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.copyText
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.isVisible
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.shareText
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.showToast

/**
 * Voice translation: what the user says in the first language is translated into the second;
 * each translation is saved to the history.
 */
class VoiceTranslatorActivity : BaseClass() {

    private val binding: ActivityVoiceTranslatorBinding by lazy {
        ActivityVoiceTranslatorBinding.inflate(layoutInflater)
    }

    /** The spoken text in flight; its translation goes to the history when it arrives. */
    private var pendingInput: String? = null

    private val speechResult = registerForActivityResult(StartActivityForResult()) { result ->
        val text = result.data.recognizedText()
        // A cancelled recognition or one with no phrase starts nothing and leaves pendingInput
        // unchanged.
        if (result.resultCode == RESULT_OK && text != null) {
            // Stored before translateText so showTranslations can hand it to the history when the
            // result arrives.
            pendingInput = text
            translationViewModel.translateText(text)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.apply {
            actionBar.tvTitle.text = getString(R.string.voice_translate)
            actionBar.btnBack.isVisible(true)
            actionBar.btnBack.setOnClickListener { onBackPressed() }

            // The bar's microphones are hidden; speech starts from ivMic only.
            spinnerLayout.micLeftIv.isVisible(false)
            spinnerLayout.micRightIv.isVisible(false)
            spinnerLayout.setUpLanguages(
                getLanguages.allLanguagesList ?: mutableListOf(), pref!!,
                PrefKeys.inputLangPositionVoice, PrefKeys.outputLangPositionVoice
            ) { input, output ->
                translationViewModel.useLanguages(input, output)
                // Only the output label is shown on this screen; the input language appears
                // nowhere but the spinner.
                outputLanguageTv.text = output.languagename
            }

            ivMic.setOnClickListener {
                try {
                    // Recognition listens in the view model's current input language, so the bar's
                    // first spinner decides what the user must speak.
                    speechResult.launch(speechIntent(translationViewModel.inputLangCode))
                } catch (e: ActivityNotFoundException) {
                    showToast(this@VoiceTranslatorActivity, getString(R.string.speech_not_available))
                }
            }
            // Clears only the shown result; history rows already saved stay.
            delBtn.setOnClickListener { resultTv.text = "" }
            copyBtn.setOnClickListener { this@VoiceTranslatorActivity.copyText(resultTv.text.toString()) }
            shareBtn.setOnClickListener { resultTv.text.toString().shareText(this@VoiceTranslatorActivity) }
            speakBtn.setOnClickListener {
                speakText.speak(resultTv.text.toString(), translationViewModel.outputLangCode)
            }
        }

        showTranslations(translationViewModel, historyViewModel, binding.translationProgress, binding.resultTv) {
            // Returns the spoken phrase once and resets it, so Success or Error after it cannot
            // reuse the same input.
            pendingInput.also { pendingInput = null }
        }

        showNativeAd(
            binding.adContainerLarge,
            getVoiceTranslatorNativeId(),
            getRemoteConfig().voice_translator_native.value
        )
    }
}
