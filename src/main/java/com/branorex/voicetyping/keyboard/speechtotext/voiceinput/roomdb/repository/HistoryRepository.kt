package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb.repository

import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb.dao.HistoryDao
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb.entities.HistoryModel

/**
 * Same shape as ConversationRepository but backed by HistoryDao, despite the field name.
 */
class HistoryRepository(private val conversationDb : HistoryDao){

    suspend fun getAllNotes():List<HistoryModel>{
        return conversationDb.getAllNotes()
    }

    suspend fun insertNote(note: HistoryModel){
        conversationDb.insertNote(note)
    }

    suspend fun deleteAllNotes(){
        conversationDb.deleteAllNotes()
    }

    suspend fun deleteNote(note: HistoryModel){
        conversationDb.deleteSingleNote(note)
    }

    suspend fun deleteById(id: Int){
        conversationDb.deleteNoteById(id)
    }
    /**
     * Non-null return type, so the caller gets no null to check when history is empty; handle that
     * case before calling.
     */
    suspend fun getLastNote(): HistoryModel {
       return conversationDb.getLastInsertedNote()
    }
}
