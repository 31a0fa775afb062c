/*
 * Passes HistoryModel reads, inserts and deletes through to HistoryDao, each as a suspend call
 * made from a coroutine.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb.repository

import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb.dao.HistoryDao
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb.entities.HistoryModel

/**
 * Same shape as ConversationRepository but backed by HistoryDao.
 */
class HistoryRepository(private val historyDao : HistoryDao){

    suspend fun getAllNotes():List<HistoryModel>{
        return historyDao.getAllNotes()
    }

    suspend fun insertNote(note: HistoryModel){
        historyDao.insertNote(note)
    }

    suspend fun deleteAllNotes(){
        historyDao.deleteAllNotes()
    }

    suspend fun deleteNote(note: HistoryModel){
        historyDao.deleteSingleNote(note)
    }

    /**
     * Deletes by numeric id, so callers holding only a key need not build a full HistoryModel.
     */
    suspend fun deleteById(id: Int){
        historyDao.deleteNoteById(id)
    }
    /**
     * Unlike getAllNotes, this returns one HistoryModel rather than a list.
     */
    suspend fun getLastNote(): HistoryModel {
       return historyDao.getLastInsertedNote()
    }
}
