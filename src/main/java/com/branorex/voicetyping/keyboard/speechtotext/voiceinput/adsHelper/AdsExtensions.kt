/*
 * Resolves the app's ad unit IDs from string resources through `Context` extensions, and manages
 * one full-screen loading dialog shown while an ad opens. The dialog reference is kept at module
 * level, so `showAdLoadingDialog` and `dismissAdLoadingDialog` always act on the same single
 * instance.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.adsHelper

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.R

/**
 * Holds at most the latest dialog. It is not cleared after dismissal, so it keeps referencing the
 * last `Activity` passed in.
 */
private var adLoadingDialog: Dialog? = null

/**
 * Each ID getter reads a string resource, so the value follows the app's resource configuration.
 */
fun Context.getBannerId():String{
    return getString(R.string.admob_banner_id)
}

fun Context.getInterId():String{
    return getString(R.string.admob_interistitial)
}

fun Context.getSplashInterId():String{
    return getString(R.string.splash_interistitial)
}

fun Context.getKeyboardNativeId():String{
    return getString(R.string.keyboard_native_id)
}
fun Context.getDictionaryNativeId():String{
    return getString(R.string.dictionary_native)
}
fun Context.getSpeakTranslateNativeId():String{
    return getString(R.string.speak_translate_native)
}
fun Context.getHistoryNativeId():String{
    return getString(R.string.history_native)
}
fun Context.getThemesNativeId():String{
    return getString(R.string.themes_native)
}
fun Context.getTranslatorNativeId():String{
    return getString(R.string.text_translator_native)
}
fun Context.getVoiceTranslatorNativeId():String{
    return getString(R.string.voice_translator_native)
}
fun Context.getSplashNativeId():String{
    return getString(R.string.admob_native_splash)
}

fun Context.getIndexNativeId():String{
    return getString(R.string.index_native_id)
}

fun Context.getAppOpenId():String{
    return getString(R.string.admob_app_open_id)
}


fun showAdLoadingDialog(activity: Activity){
    // Dismisses any earlier dialog before the reference is replaced, since a replaced dialog could
    // no longer be dismissed through this file.
    dismissAdLoadingDialog()
    adLoadingDialog = Dialog(activity)
    adLoadingDialog?.setContentView(R.layout.dialog_resume_loading)
    // A window sized to match its parent with a white background hides the screen behind while the
    // ad opens.
    adLoadingDialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    adLoadingDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
    // The back key cannot close it, so it stays until `dismissAdLoadingDialog` is called.
    adLoadingDialog?.setCancelable(false)
    adLoadingDialog?.show()
}

fun dismissAdLoadingDialog(){
    // Any exception from `dismiss` is printed and swallowed, so callers such as ad callbacks carry
    // on.
    try {
        adLoadingDialog?.dismiss()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
