/*
 * Turns a word into one dictionary card. The search icon, the keyboard's search action and a
 * speech result all end in searchWord, which hands the trimmed word to the shared dictionary view
 * model. The view model's state flow is collected while the screen is started and drives
 * showState. showState switches between progress, error placeholder and result container, and
 * rebuilds shownText. Copy and share read shownText, so they act on the last data state shown, not
 * on what the field holds now. The speak buttons read the text views directly.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.activities

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.lifecycle.lifecycleScope
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.R
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.adsHelper.getDictionaryNativeId
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.config.getRemoteConfig
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.databinding.ActivityDictionaryBinding
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.copyText
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.isVisible
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.shareText
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.showToast
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.viewmodels.DictionaryViewModel.DictionaryState

/**
 * Looks up a typed or spoken English word and shows the first meaning of its first entry: part of
 * speech, definition, example and synonyms, each heading speaking its text; copy and share.
 */
class DictionaryActivity : BaseClass() {

    /**
     * Inflated on first access, which is setContentView in onCreate; the speech callback and click
     * listeners only touch it afterwards.
     */
    private val binding: ActivityDictionaryBinding by lazy {
        ActivityDictionaryBinding.inflate(layoutInflater)
    }

    /** The system's speech input: the first phrase heard becomes the word and is looked up. */
    private val speechInput = registerForActivityResult(StartActivityForResult()) { result ->
        val heard = result.data.recognizedText()
        // Both checks are needed: a cancelled recognition comes back without RESULT_OK, and
        // recognizedText gives null when no results list or an empty one came back.
        if (result.resultCode == RESULT_OK && heard != null) {
            binding.wordDictionaryEt.setText(heard)
            // searchWord reads the field again, so the heard text must be set first.
            searchWord()
        }
    }

    /** The entry shown, for copy and share. */
    private var shownText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.apply {
            actionBarDic.tvTitle.text = getString(R.string.dictionary)
            actionBarDic.btnBack.isVisible(true)
            actionBarDic.btnBack.setOnClickListener { onBackPressed() }

            searchWordIv.setOnClickListener { searchWord() }
            // Returns true only for the search action, which consumes it; any other editor action
            // returns false and gets default handling.
            wordDictionaryEt.setOnEditorActionListener { _, actionId, _ ->
                (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) searchWord() }
            }
            inputMicBtn.setOnClickListener { listen() }
            // Stops speech and empties the field, and hides both the card and the error text, so
            // the screen stays blank until the next search.
            delBtn.setOnClickListener {
                speakText.stopSpeaking()
                wordDictionaryEt.text?.clear()
                dictionaryMainContainer.isVisible(false)
                placeHolderDictionary.isVisible(false)
            }

            copyBtn.setOnClickListener { copyText(shownText) }
            shareBtn.setOnClickListener { shownText.shareText(this@DictionaryActivity) }
            speakDefinition.setOnClickListener { speakText.speak(definationTv.text.toString()) }
            speakExample.setOnClickListener { speakText.speak(exampleTv.text.toString()) }
            speakSynonym.setOnClickListener { speakText.speak(synonymTv.text.toString()) }

            showNativeAd(adContainer, this@DictionaryActivity.getDictionaryNativeId(), getRemoteConfig().dictionary_native.value)
        }

        // Collection pauses while the screen is below STARTED and picks up again when it starts,
        // so states are applied only to a visible screen.
        lifecycleScope.launchWhenStarted {
            dictionaryViewModel.dictionaryStateUi.collect { showState(it) }
        }
    }

    /**
     * A word that is empty after trimming, such as "   ", only shows a toast and sends no request.
     * Otherwise any reading of the old entry is stopped before the new lookup begins.
     */
    private fun searchWord() {
        val word = binding.wordDictionaryEt.text.toString().trim()
        if (word.isEmpty()) {
            showToast(this, getString(R.string.please_enter_a_word))
            return
        }
        speakText.stopSpeaking()
        dictionaryViewModel.getDictionary(word)
    }

    private fun listen() {
        try {
            // Recognition always listens in English, the language of the lookup, whatever the
            // translate screens have selected.
            speechInput.launch(speechIntent("en"))
        } catch (e: ActivityNotFoundException) {
            showToast(this, getString(R.string.speech_not_available))
        }
    }

    /**
     * Every state sets all three visibilities. Loading, Error and DictionaryData each show exactly
     * one view; any other state hides all three.
     */
    private fun showState(state: DictionaryState) = binding.apply {
        translationProgress.isVisible(state is DictionaryState.Loading)
        placeHolderDictionary.isVisible(state is DictionaryState.Error)
        dictionaryMainContainer.isVisible(state is DictionaryState.DictionaryData)
        if (state is DictionaryState.Error) placeHolderDictionary.text = state.message
        if (state is DictionaryState.DictionaryData) {
            // Only the first entry, its first meaning and that meaning's first definition are
            // shown. A null or empty list at any level turns the later fields into empty strings
            // through orEmpty.
            val entry = state.dictionaryData?.firstOrNull()
            val meaning = entry?.meanings?.firstOrNull()
            val definition = meaning?.definitions?.firstOrNull()
            // For example, ["quick", "fast"] becomes "quick, fast", and null synonyms become "".
            val synonyms = meaning?.synonyms.orEmpty().joinToString(", ")
            partOfSpeech.text = meaning?.partOfSpeech.orEmpty()
            definationTv.text = definition?.definition.orEmpty()
            exampleTv.text = definition?.example.orEmpty()
            synonymTv.text = synonyms
            justify(definationTv)
            justify(exampleTv)
            justify(synonymTv)
            // Null or empty parts are dropped before joining. For example, word "run", part of
            // speech "verb", definition "move fast", with no example and no synonyms, gives
            // "run\nverb\nmove fast".
            shownText = listOf(entry?.word, meaning?.partOfSpeech, definition?.definition, definition?.example, synonyms)
                .filterNot { it.isNullOrEmpty() }.joinToString("\n")
        }
    }
}
