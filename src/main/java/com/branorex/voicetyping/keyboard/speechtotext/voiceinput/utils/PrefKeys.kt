/*
 * Holds values shared across the whole process in one singleton. Two fields are runtime state: an
 * ad-visibility flag and a nullable ThemeEntity. The remaining fields are identifier strings.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils

import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb.entities.ThemeEntity

object PrefKeys {
    /**
     * Starts false and is state, not a key string. Every reader of this object in the process sees
     * the same value.
     */
    var isInterstitialAdOnScreen = false
    var themeEntity: ThemeEntity? = null
    var firstLogin = "firstLogin"
    var inputLangPositionChat: String = "convInputLangKey"
    var outputLangPositionChat: String = "convOutPutLangKey"
    var inputLangPositionTextTranslator: String = "textInputLangKey"
    var outputLangPositionTextTranslator: String = "textOutPutLangKey"
    var inputLangPositionVoice: String = "voiceInputLangKey"
    var outputLangPositionVoice: String = "voiceOutPutLangKey"
    var isRatingDoneFirstTime: String = "ratingPrefKey"
    var editImage: String = "editImage"
    var isUpdatingImage: String = "updatingIMG"
    var userPurchased: String = "subcribedKey"
    var keyboardThemeURI: String = "URi"
    var isKeyboardThemeSelected: String = "boolean"
    var isEnglishKeyboard: String = "isEngKeyboard"

}
