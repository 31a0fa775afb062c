/*
 * Room entity pairing a view type with a URI string.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "themeEntity")
data class ThemeEntity(val viewType:Int,
                       var URI:String) {
    /**
     * Outside the constructor, so equals and copy ignore it.
     */
    @PrimaryKey(autoGenerate = true)
    var id:Int = 0
}
