/*
 * Room entity for one translated exchange, holding both language names, codes and texts.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb.ViewTypes

@Entity(tableName = "conversationDb")
data class ConversationModel(@PrimaryKey(autoGenerate = true) val id:Int,
                             var inputLangName:String,
                             var outputLangName:String,
                             var inputLangNCode:String,
                             var outputLangCode:String,
                             var inputText:String,
                             var outputText:String,
                             var type:Int = ViewTypes.conversationViewLeft)
