/*
 * Room entity for one translation history row, with the same columns as ConversationModel but no
 * layout type.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "historyDb")
data class HistoryModel(@PrimaryKey(autoGenerate = true) val id:Int,
                        var inputLangName:String,
                        var outputLangName:String,
                        var inputLangNCode:String,
                        var outputLangCode:String,
                        var inputText:String,
                        var outputText:String)
