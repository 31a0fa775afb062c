package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb.entities.HistoryModel
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb.repository.HistoryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HistoryViewModel(val chatRepo: HistoryRepository) : ViewModel() {

    private var job: Job? = null

    // get All Chat Data
    fun getAllChat(allData: (List<HistoryModel>) -> Unit) {
        // The Job is stored, so onCleared stops allData from firing after the ViewModel is cleared.
        job = Coroutines.ioThenMain({
            chatRepo.getAllNotes()
        }, {
            // A null result from the repository is dropped silently; allData is never called for
            // it.
            if (it != null) {
                allData(it)
            }
        })
    }

    fun insertData(data: HistoryModel) {
        viewModelScope.launch(Dispatchers.IO) { chatRepo.insertNote(data) }
    }

    /**
     * Kill Coroutines of ViewModel
     */
    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }

}
