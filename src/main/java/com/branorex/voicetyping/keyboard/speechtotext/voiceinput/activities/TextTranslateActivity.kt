/*
 * Text translation that uses pendingInput as a handshake. The translate button stores the trimmed
 * text in pendingInput before calling the shared translation view model. showTranslations takes
 * the text back once when a Success or Error arrives, so only results of requests made here reach
 * the history. Speech only fills the input field; the user still taps translate. The language bar
 * both configures the view model through useLanguages and labels the two panes. onResume and
 * onPause set a shared Constants flag that is true only while this screen is in the foreground.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.activities

import android.content.ActivityNotFoundException
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.R
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.adsHelper.getTranslatorNativeId
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.config.getRemoteConfig
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.databinding.ActivityTextTranslateBinding
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.Constants
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.PrefKeys
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.copyText
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.isVisible
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.shareText
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.showToast

/**
 * Text translation: typed or spoken text, translated from the first language into the second;
 * each translation is saved to the history.
 */
class TextTranslateActivity : BaseClass() {

    private val binding: ActivityTextTranslateBinding by lazy {
        ActivityTextTranslateBinding.inflate(layoutInflater)
    }

    /** The text of the request in flight; its translation goes to the history when it arrives. */
    private var pendingInput: String? = null

    private val speechResult = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // Only fills the field; nothing is translated until translate is tapped.
            result.data.recognizedText()?.let { binding.userInputTextEt.setText(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.apply {
            actionBar.tvTitle.text = getString(R.string.text_translate)
            actionBar.btnBack.isVisible(true)
            actionBar.btnBack.setOnClickListener { onBackPressed() }

            // The bar's own microphones are hidden because this screen listens through ivMic.
            spinnerLayout.micLeftIv.isVisible(false)
            spinnerLayout.micRightIv.isVisible(false)
            spinnerLayout.setUpLanguages(
                getLanguages.allLanguagesList ?: mutableListOf(), pref!!,
                PrefKeys.inputLangPositionTextTranslator, PrefKeys.outputLangPositionTextTranslator
            ) { input, output ->
                translationViewModel.useLanguages(input, output)
                inputLanguageTv.text = input.languagename
                outputLanguageTv.text = output.languagename
            }

            translateIv.setOnClickListener {
                val text = userInputTextEt.text.toString().trim()
                // Input that is empty after trimming, such as "  ", gets a toast and no request,
                // and leaves pendingInput as it was.
                if (text.isEmpty()) {
                    showToast(this@TextTranslateActivity, getString(R.string.enter_text_to_translate))
                    return@setOnClickListener
                }
                // Set before the request, so the result finds its input even if the state arrives
                // at once.
                pendingInput = text
                translationViewModel.translateText(text)
            }
            ivMic.setOnClickListener {
                try {
                    // Listens in the input language currently held by the view model, the one the
                    // bar last reported.
                    speechResult.launch(speechIntent(translationViewModel.inputLangCode))
                } catch (e: ActivityNotFoundException) {
                    showToast(this@TextTranslateActivity, getString(R.string.speech_not_available))
                }
            }
            // Clears both panes; a request already in flight can still fill resultTv when it
            // finishes.
            delBtn.setOnClickListener {
                userInputTextEt.setText("")
                resultTv.text = ""
            }
            copyBtn.setOnClickListener { this@TextTranslateActivity.copyText(resultTv.text.toString()) }
            shareBtn.setOnClickListener { resultTv.text.toString().shareText(this@TextTranslateActivity) }
            speakBtn.setOnClickListener {
                speakText.speak(resultTv.text.toString(), translationViewModel.outputLangCode)
            }
        }

        showTranslations(translationViewModel, historyViewModel, binding.translationProgress, binding.resultTv) {
            // Takes the text once and clears it: "hello" is returned and the field becomes null,
            // so a later state gets null and adds no second history row.
            pendingInput.also { pendingInput = null }
        }

        showNativeAd(
            binding.adContainerLarge,
            getTranslatorNativeId(),
            getRemoteConfig().text_translator_native.value
        )
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume and cleared on every pause, so it is true only while this screen is
        // in front.
        Constants.isTranslateActivte = true
    }

    override fun onPause() {
        super.onPause()
        Constants.isTranslateActivte = false
    }
}
