package com.lantavel.hindikeyboard.models

/**
 * One entry of res/raw/languages.json: the name shown in the spinners and the translation code.
 */
data class Languages(val name: String, val code: String)
