/*
 * Blocking, non-suspend access to the themeEntity table, so callers choose the thread.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb.entities.ThemeEntity

@Dao
interface ThemeDao {

    /**
     * With the default ABORT strategy, inserting an id that already exists throws instead of
     * replacing.
     */
    @Insert
    fun insertTheme(themeEntity: ThemeEntity)

    @Query("Select * from themeEntity")
    fun retriveFavourite(): List<ThemeEntity>

    @Query("DELETE FROM themeEntity")
    fun deleteAll()

    /**
     * Delete and update match rows by primary key.
     */
    @Delete
    fun deleteFavouriteItem(themeEntity: ThemeEntity):Unit


    @Update
    fun update(themeEntity: ThemeEntity)
}
