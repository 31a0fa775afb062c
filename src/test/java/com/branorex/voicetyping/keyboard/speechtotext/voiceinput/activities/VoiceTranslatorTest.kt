/*
 * Robolectric test of VoiceTranslatorActivity with translations served by a local server. Speech
 * in the input language is translated, swapping the languages reverses the direction, and delete
 * clears the result. tearDown stops the server, restores the real base URL and stops Koin for the
 * next test.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.activities

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.R
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.newtranslation.OnlineTranslation
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import standin.translate.TranslateStandInServer

/** Voice translation: spoken words translated; swap turns the direction round. */
@RunWith(AndroidJUnit4::class)
class VoiceTranslatorTest {
    private val server = TranslateStandInServer()
    private val realUrl = OnlineTranslation.baseUrl

    @After
    fun tearDown() {
        server.stop()
        OnlineTranslation.baseUrl = realUrl
        stopKoin()
    }

    @Test
    fun spokenWordsAreTranslatedBothWays() {
        OnlineTranslation.baseUrl = server.start()
        val screen = openFromMain(R.id.cv_voice, VoiceTranslatorActivity::class.java)
        val result = screen.findViewById<TextView>(R.id.resultTv)!!
        screen.findViewById<View>(R.id.iv_mic)!!.performClick()
        answerSpeech(screen, "good morning")
        // The result arrives after a network call, so it is polled for.
        waitUntil { result.text.toString() == "सुप्रभात" }

        screen.findViewById<View>(R.id.translateLangSwap)!!.performClick()
        // Idling lets the swap's posted updates apply before the label is read; after the swap the
        // output side is English.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("English", screen.findViewById<TextView>(R.id.outputLanguageTv)!!.text.toString())
        screen.findViewById<View>(R.id.iv_mic)!!.performClick()
        answerSpeech(screen, "पानी")
        waitUntil { result.text.toString() == "water" }

        // Delete clears the result text at once, with no wait.
        screen.findViewById<View>(R.id.delBtn)!!.performClick()
        assertEquals("", result.text.toString())
    }
}
