/*
 * Exposes a dictionary lookup to the UI as a StateFlow of DictionaryState. getDictionary sets
 * Loading, runs the repository lookup on the IO dispatcher through Coroutines.ioThenMain, and
 * then, on the main thread, publishes either DictionaryData or Error.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.dictionary.DictionaryRepository
import com.lantavel.SpellChecker.dictionary.dictionarymodel.BaseModelDictionary
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DictionaryViewModel(var repository: DictionaryRepository) : ViewModel() {

    private var job: Job? = null

    /**
     * State Flow Section
     */
    private val _dictionaryUiState = MutableStateFlow<DictionaryState>(DictionaryState.Empty)
    /**
     * Read-only view of _dictionaryUiState; it holds Empty until getDictionary is first called.
     */
    val dictionaryStateUi: StateFlow<DictionaryState> = _dictionaryUiState

    /**
     * Function Section
     */
    fun getDictionary(word: String) {
        // Set synchronously before the lookup starts, so collectors see Loading even if this
        // lookup is later cancelled.
        this._dictionaryUiState.value = DictionaryState.Loading
        // Job is kept so onCleared can cancel delivery; a new lookup cancels the earlier one, so
        // its late result cannot overwrite the newer state.
        job?.cancel()
        job = Coroutines.ioThenMain({
            repository.getDictionaryDetails(word)
        }, {
            // Only a null result becomes Error; a non-null empty list is still published as
            // DictionaryData.
            if (it != null){
                _dictionaryUiState.value = DictionaryState.DictionaryData(it)
            }else {
                viewModelScope.launch {
                    _dictionaryUiState.value = DictionaryState.Error("Word not found.")
                }
            }
        })
    }

    /**
     * Kill Coroutines of ViewModel
     */
    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }

    /**
     * State of DictionaryViewModel
     */
    sealed class DictionaryState {
        object Loading : DictionaryState()
        object Empty : DictionaryState()
        /**
         * The list type is nullable, but getDictionary only builds this from a non-null result.
         */
        data class DictionaryData(val dictionaryData: List<BaseModelDictionary>?) : DictionaryState()
        data class Error(val message: String) : DictionaryState()
    }

}
