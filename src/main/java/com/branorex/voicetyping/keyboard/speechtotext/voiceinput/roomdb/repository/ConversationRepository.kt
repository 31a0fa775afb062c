/*
 * Wraps ConversationDao in suspend methods that pass each call straight through, so coroutine
 * callers can read, add and remove ConversationModel rows without using the DAO directly.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb.repository

import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb.dao.ConversationDao
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb.entities.ConversationModel

class ConversationRepository(private val conversationDb : ConversationDao){

    suspend fun getAllNotes():List<ConversationModel>{
        return conversationDb.getAllNotes()
    }

    suspend fun insertNote(note: ConversationModel){
        conversationDb.insertNote(note)
    }

    suspend fun deleteAllNotes(){
        conversationDb.deleteAllNotes()
    }

    /**
     * Removes the row matching the given entity via deleteSingleNote, while deleteById below needs
     * only the key.
     */
    suspend fun deleteNote(note: ConversationModel){
        conversationDb.deleteSingleNote(note)
    }

    suspend fun deleteById(id: Int){
        conversationDb.deleteNoteById(id)
    }
    /**
     * Returns a list rather than a single model, so callers pick the element themselves.
     */
    suspend fun getLastNote(): List<ConversationModel> {
       return conversationDb.getLastInsertedNote()
    }
}
