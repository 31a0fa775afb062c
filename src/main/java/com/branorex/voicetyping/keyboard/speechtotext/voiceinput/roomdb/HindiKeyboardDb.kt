/*
 * Declares the Room database with three tables, one per entity, and exposes a DAO for each; Room
 * generates the concrete class and the DAO code at build time.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb

import androidx.room.Database
import androidx.room.RoomDatabase
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb.dao.ConversationDao
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb.dao.HistoryDao
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb.dao.ThemeDao
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb.entities.ConversationModel
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb.entities.HistoryModel
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb.entities.ThemeEntity

/**
 * Room compares this number with the stored schema, so any table or column change in the three
 * entities must raise it.
 */
@Database(entities = [HistoryModel::class, ConversationModel::class, ThemeEntity::class], version = 9)
abstract class HindiKeyboardDb : RoomDatabase() {
    abstract val historyDao: HistoryDao
    abstract val conversationDao: ConversationDao
    abstract val themeDao: ThemeDao
    companion object{

        const val DB_NAME =  "NewHindiKeyboardDb.db"
    }
}
