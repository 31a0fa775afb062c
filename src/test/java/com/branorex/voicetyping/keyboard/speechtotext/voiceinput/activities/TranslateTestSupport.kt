/*
 * Helpers shared by the translation tests: they open a screen as a user would from MainActivity,
 * answer its speech recognition request with chosen words, and read the clipboard. openFromMain
 * must run first in a test, because it loads the language list that the screens read from Koin.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.activities

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.adapter.SpinnerLanguages
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.waitUntil
import org.junit.Assert.assertEquals
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Loads the languages as the splash screen does, then opens [screen] by the click on MainActivity's [card]. */
fun <T : Activity> openFromMain(card: Int, screen: Class<T>): T {
    val languages = GlobalContext.get().get<SpinnerLanguages>()
    // initLangs fills the list asynchronously, and the screens read it when created, so the helper
    // waits until it is non-null.
    languages.initLangs()
    waitUntil { languages.allLanguagesList != null }
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    main.findViewById<View>(card)!!.performClick()
    // The started intent is checked and then used to build the new activity, so the screen gets
    // the same extras MainActivity sent.
    val intent = shadowOf(main).nextStartedActivity
    assertEquals(screen.name, intent.component!!.className)
    return Robolectric.buildActivity(screen, intent).setup().get()
}

/** Answers the speech recognition screen that [activity] opened last with [words]; returns its request code. */
fun answerSpeech(activity: Activity, words: String): Int {
    // Takes the latest startActivityForResult request and returns RESULT_OK with one result
    // string, as the recognizer screen would.
    val request = shadowOf(activity).nextStartedActivityForResult
    assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.action)
    shadowOf(activity).receiveResult(
        request.intent, Activity.RESULT_OK,
        Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(words))
    )
    return request.requestCode
}

/**
 * Fails with a null assertion if nothing was copied; otherwise returns the first clip item's text.
 */
fun clipboardText(context: Context): String =
    (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
