/*
 * Runs one text translation at a time and publishes its progress as a StateFlow that starts at
 * Empty. translateText passes the text and the current language codes to OnlineTranslation.execute
 * inside the first block of Coroutines.ioThenMain. The second block turns the returned string into
 * Success or Error. Set the language codes before calling it, because they are read when the
 * request runs.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.viewmodels

import androidx.lifecycle.ViewModel
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.newtranslation.OnlineTranslation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class TextTranslationViewModel: ViewModel() {

    sealed class TranslationState {
        data class Success(val translationResult: String) : TranslationState()
        data class Error(val message: String) : TranslationState()
        object Loading : TranslationState()
        object Empty : TranslationState()
    }

    private val textTranslationUiState = MutableStateFlow<TranslationState>(TranslationState.Empty)
    val translationStateUi: StateFlow<TranslationState> = textTranslationUiState
    private var job: Job? = null

    /**
     * Both codes are read when the work block runs, so a change made before then applies to that
     * request.
     */
    var inputLangCode: String = ""
    var outputLangCode: String = ""
    var inputLangName: String = ""
    var outputLangName: String = ""

    fun translateText(text: String) {

        // Each call overwrites job, so onCleared cancels only the latest request.
        job = Coroutines.ioThenMain(
            {
                // Loading - translation
                textTranslationUiState.value = TranslationState.Loading
                // From the input language into the output language.
                OnlineTranslation.execute("manual", text, inputLangCode, outputLangCode)
            },
            {
                // Show the result, or an error for "0" / empty results
                if (it != null) {
                    // Both "0" and "" become Error. A null result never reaches this check and
                    // leaves the state at Loading.
                    if (it == "0" || it.isNullOrEmpty()) {
                        textTranslationUiState.value =
                            TranslationState.Error("Internet Problem or to many requests \n please try again later.")
                    } else {
                        textTranslationUiState.value = TranslationState.Success(it)
                    }
                }
            }
        )
    }

    override fun onCleared() {
        super.onCleared()
        // This cancels only the job stored by the last translateText call.
        job?.cancel()
    }
}
