/*
 * Immutable holder for one translated exchange: both texts, flag ids and optional language codes.
 */
package com.lantavel.hindikeyboard.models

class ConversationModel(
    val inputFlagId: Int,
    val outputFlagId: Int,
    val inputText: String,
    val outputText: String,
    val inputLangCode:String="",
    val outputLangCode: String=""
    ){
}
