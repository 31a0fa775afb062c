package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.models

import com.google.gson.annotations.SerializedName

/**
 * One entry of res/raw/languages.json: the language's name as shown in the spinners and its
 * translation code.
 */
data class LanguagesModel(
    @SerializedName("name") val languagename: String,
    @SerializedName("code") val languageCode: String
)
