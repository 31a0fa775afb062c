package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.activities

import android.content.Intent
import android.content.SharedPreferences
import android.speech.RecognizerIntent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.R
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.databinding.CustomSpinnerLayoutBinding
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.models.LanguagesModel
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb.entities.HistoryModel
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.isVisible
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.showToast
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.viewmodels.HistoryViewModel
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.viewmodels.TextTranslationViewModel
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.viewmodels.TextTranslationViewModel.TranslationState

/**
 * The language bar of the translate screens: fills both spinners with [languages], selects the
 * positions saved under [inputKey] and [outputKey] (at first English into Hindi), saves each new
 * choice and reports the pair to [onChange]; the swap button exchanges the two.
 */
internal fun CustomSpinnerLayoutBinding.setUpLanguages(
    languages: List<LanguagesModel>,
    pref: SharedPreferences,
    inputKey: String,
    outputKey: String,
    onChange: (input: LanguagesModel, output: LanguagesModel) -> Unit
) {
    // The names keep the order of languages, so a spinner position indexes languages directly.
    val names = languages.map { it.languagename }
    val listener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Both positions are read whichever spinner fired, so one listener serves both.
            val input = sourceLangSelector.selectedItemPosition
            val output = targetLangSelector.selectedItemPosition
            // Both positions are saved on every change, and they are restored on the next visit.
            pref.edit().putInt(inputKey, input).putInt(outputKey, output).apply()
            onChange(languages[input], languages[output])
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
    sourceLangSelector.adapter = ArrayAdapter(root.context, R.layout.spinner_item, names)
    targetLangSelector.adapter = ArrayAdapter(root.context, R.layout.spinner_item, names)
    // With no languages the spinners stay empty, and onChange, the listeners and swap are never
    // set up.
    if (languages.isEmpty()) return
    // These defaults count as positions in languages and apply only until a choice is saved.
    sourceLangSelector.setSelection(pref.getInt(inputKey, 14))
    targetLangSelector.setSelection(pref.getInt(outputKey, 24))
    // Reported once directly, so the caller has a pair before the user picks anything.
    onChange(languages[sourceLangSelector.selectedItemPosition], languages[targetLangSelector.selectedItemPosition])
    sourceLangSelector.onItemSelectedListener = listener
    targetLangSelector.onItemSelectedListener = listener
    translateLangSwap.setOnClickListener {
        // The input position is kept before the first setSelection changes it. Positions 14 and 24
        // become 24 and 14.
        val input = sourceLangSelector.selectedItemPosition
        sourceLangSelector.setSelection(targetLangSelector.selectedItemPosition)
        targetLangSelector.setSelection(input)
    }
}

/** The system's speech recognition screen, listening in [languageCode]. */
internal fun speechIntent(languageCode: String): Intent =
    Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        .putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode)

/** The first text the recognition screen heard, if it finished with one. */
internal fun Intent?.recognizedText(): String? =
    this?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()

/** Translates from [input] into [output] from now on. */
internal fun TextTranslationViewModel.useLanguages(input: LanguagesModel, output: LanguagesModel) {
    // Callers read these four fields when they translate, speak or save to the history.
    inputLangCode = input.languageCode
    inputLangName = input.languagename
    outputLangCode = output.languageCode
    outputLangName = output.languagename
}

/**
 * Shows each state of [translation] on a translate screen: progress while loading, the result, or
 * the error as a toast. A result of a request the screen made ([takePendingInput] gives its text,
 * once) is saved to the history.
 */
internal fun AppCompatActivity.showTranslations(
    translation: TextTranslationViewModel,
    history: HistoryViewModel,
    progress: View,
    result: TextView,
    takePendingInput: () -> String?
) {
    // Collection runs only while the screen is started.
    lifecycleScope.launchWhenStarted {
        translation.translationStateUi.collect { state ->
            progress.isVisible(state is TranslationState.Loading)
            when (state) {
                is TranslationState.Success -> {
                    result.text = state.translationResult
                    // A result with no pending request, such as one delivered again, is shown but
                    // not saved.
                    takePendingInput()?.let {
                        history.insertData(
                            HistoryModel(
                                0,
                                translation.inputLangName,
                                translation.outputLangName,
                                translation.inputLangCode,
                                translation.outputLangCode,
                                it,
                                state.translationResult
                            )
                        )
                    }
                }
                is TranslationState.Error -> {
                    // The failed request's text is dropped, so a later result cannot be saved
                    // under it.
                    takePendingInput()
                    showToast(this@showTranslations, state.message)
                }
                else -> {}
            }
        }
    }
}
