/*
 * Suspend data access for the historyDb table, matching the conversation DAO query for query but
 * typed to HistoryModel.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb.entities.HistoryModel

@Dao
interface HistoryDao {
    /**
     * An id of 0 inserts a fresh row, while an existing id makes REPLACE overwrite it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNote( note: HistoryModel)

    @Update
    suspend fun updateNote(note: HistoryModel)

    @Delete
    suspend fun deleteSingleNote(note: HistoryModel)

    @Query("Select * from historyDb")
    suspend fun getAllNotes(): List<HistoryModel>

    /**
     * Deletes by key alone, so callers need only the id, not a whole model.
     */
    @Query("DELETE FROM historyDb WHERE id = :id")
    suspend fun deleteNoteById(id: Int)
    
    @Query("SELECT * FROM historyDb ORDER BY id DESC LIMIT 1")
    suspend fun getLastInsertedNote(): HistoryModel

    @Query("Delete from historyDb")
    suspend fun clearNote()

    @Query("Delete from historyDb")
    suspend fun deleteAllNotes()
}
