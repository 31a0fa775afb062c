/*
 * Room row for one saved translation pair, with both flag ids, both texts and a selection flag.
 */
package com.Cytatec.Translator.roomDatabase.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "fav_table")
data class FavouriteEntity (
    @PrimaryKey(autoGenerate = true)
    val id: Long?=null,
    val inputFlagId: Int,
    val outputFlagId: Int,
    val inputText: String,
    val outputText : String,
    val isSelected : Boolean
)
