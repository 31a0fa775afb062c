package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils

import android.content.Context
import android.provider.Settings
import android.view.inputmethod.InputMethodManager

/**
 * Asks the input-method manager and the secure settings afresh each time (no cached answers), so a
 * keyboard enabled or chosen in the system settings is seen as soon as the user comes back.
 */
object UncachedInputMethodManagerUtils {

    @JvmStatic
    fun isThisImeEnabled(context: Context, imm: InputMethodManager): Boolean {
        val packageName = context.packageName
        // Matching on package means any input method service of this app counts.
        return imm.enabledInputMethodList.any { it.packageName == packageName }
    }

    @JvmStatic
    fun isThisImeCurrent(context: Context, imm: InputMethodManager): Boolean {
        // Checked first, so a chosen but disabled keyboard reads as not current.
        if (!isThisImeEnabled(context, imm)) return false
        // Null when no keyboard is chosen; null then matches no id and the result is false.
        val currentImeId = Settings.Secure.getString(
            context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD
        )
        return imm.enabledInputMethodList.any {
            it.packageName == context.packageName && it.id == currentImeId
        }
    }
}
