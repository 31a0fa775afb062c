/*
 * Translates a chat message between two languages, stores the result through the repository, and
 * reports progress through a StateFlow. translateText sets the state to Loading, then calls
 * OnlineTranslation in a direction chosen by viewType. On a usable result it builds a
 * ConversationModel and passes it to insertData, which saves it, reads back the latest row and
 * emits Success; otherwise Error is emitted. The four language fields are read when translateText
 * runs, so they must be set before it is called. getAllChat loads every stored row on IO and
 * delivers it on Main.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.newtranslation.OnlineTranslation
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb.ViewTypes
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb.entities.ConversationModel
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb.repository.ConversationRepository
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.log

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ConversationViewModel(val chatRepo: ConversationRepository) : ViewModel() {
    sealed class TranslationState {
        data class Success(val translationResult: ConversationModel) : TranslationState()
        data class Error(val message: String) : TranslationState()
        object Loading : TranslationState()
        object Empty : TranslationState()
    }

    private var job: Job? = null

    /**
     * Starts as Empty. It is written from IO coroutines in translateText and insertData, and is
     * exposed read-only as translationStateUi.
     */
    private val translationUiState = MutableStateFlow<TranslationState>(TranslationState.Empty)

    val translationStateUi: StateFlow<TranslationState>
        get() = translationUiState

    var inputLangCode: String = ""
    var outputLangCode: String = ""

    var inputLangName: String = ""
    var outputLangName: String = ""


    fun translateText(text: String, viewType: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            translationUiState.value = TranslationState.Loading
            val translated: String
            // A right-side message is translated from the input language to the output language,
            // and any other viewType reverses the pair. For example, with input en and output fr,
            // a left message is translated fr to en.
            if (viewType == ViewTypes.conversationViewRight) {
                translated = OnlineTranslation.execute(
                    "manual",
                    text,
                    inputLangCode,
                    outputLangCode
                )
            } else {
                translated = OnlineTranslation.execute(
                    "manual",
                    text,
                    outputLangCode,
                    inputLangCode
                )
            }
            log("translateText: $translated")

            if (translated != "0" && translated.isNotEmpty() ) {  // "0" or empty means the translation failed
                if (viewType == ViewTypes.conversationViewRight) {
                    log("translateText: result right ")
                    insertData(
                        ConversationModel(
                            0,
                            inputLangName,
                            outputLangName,
                            inputLangCode,
                            outputLangCode,
                            text,
                            translated,
                            viewType
                        )
                    )

                } else {
                    log("translateText: result Left ")
                    // Names and codes are swapped to match the reversed direction, so the first
                    // name and code describe this message's source language.
                    insertData(
                        ConversationModel(
                            0,
                            outputLangName,
                            inputLangName,
                            outputLangCode,
                            inputLangCode,
                            text,
                            translated,
                            viewType
                        )
                    )
                }
            } else {
                translationUiState.value =
                    TranslationState.Error("Internet Problem or to many requests \n please try again later.")
            }
        }

    }


    fun getAllChat(allData: (List<ConversationModel>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val data = chatRepo.getAllNotes()

            // The callback runs on the main thread so it can update views, while the query itself
            // ran on IO.
            withContext(Dispatchers.Main) {
                allData(data)
            }
        }
    }

    private fun insertData(data: ConversationModel) {
        // This is a separate coroutine, so Loading stays set until the insert and read-back
        // finish.
        viewModelScope.launch(Dispatchers.IO) {
            chatRepo.insertNote(data)
            // The saved row is read back so that Success carries the stored row instead of the
            // in-memory object built with id 0.
            val lastNote = chatRepo.getLastNote()
            // An empty read-back is treated as a failure.
            if (lastNote.isNotEmpty()) {
                translationUiState.value =
                    TranslationState.Success(lastNote[0])
            } else {
                translationUiState.value =
                    TranslationState.Error("Something went wrong!")
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()

    }

}
