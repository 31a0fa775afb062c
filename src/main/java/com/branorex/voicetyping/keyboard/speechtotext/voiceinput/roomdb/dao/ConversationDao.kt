package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb.entities.ConversationModel

@Dao
interface ConversationDao {
    /**
     * An id of 0 always adds a new row, while an existing id makes REPLACE overwrite that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNote( note: ConversationModel)

    @Update
    suspend fun updateNote(note: ConversationModel)

    @Delete
    suspend fun deleteSingleNote(note: ConversationModel)

    @Query("Select * from conversationDb")
    suspend fun getAllNotes(): List<ConversationModel>

    @Query("DELETE FROM conversationDb WHERE id = :id")
    suspend fun deleteNoteById(id: Int)
    
    /**
     * The highest id is the newest row, so the list holds one element, or none when the table is
     * empty.
     */
    @Query("SELECT * FROM conversationDb ORDER BY id DESC LIMIT 1")
    suspend fun getLastInsertedNote(): List<ConversationModel>

    @Query("Delete from conversationDb")
    suspend fun clearNote()

    @Query("Delete from conversationDb")
    suspend fun deleteAllNotes()
}
