/*
 * Robolectric tests of TextTranslateActivity and HistoryActivity, with OnlineTranslation pointed
 * at a local translation server. One test follows a spoken phrase through translation, copying,
 * text-to-speech, storage in Koin's HistoryRepository and deletion from the history screen. The
 * other covers empty input and a server that no longer answers. Both rely on tearDown to stop the
 * server, restore the real base URL and stop Koin.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.activities

import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.R
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.newtranslation.OnlineTranslation
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb.repository.HistoryRepository
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import standin.translate.TranslateStandInServer
import java.util.Locale

/** Text translation, and the history where each translation is kept. */
@RunWith(AndroidJUnit4::class)
class TextTranslateTest {
    private val server = TranslateStandInServer()
    /**
     * Read when the test instance is built, before a test swaps in the local server's address.
     */
    private val realUrl = OnlineTranslation.baseUrl

    @After
    fun tearDown() {
        server.stop()
        OnlineTranslation.baseUrl = realUrl
        stopKoin()
    }

    @Test
    fun spokenTextIsTranslatedSpokenAndKeptInHistory() {
        OnlineTranslation.baseUrl = server.start()
        val screen = openFromMain(R.id.cv_text_translate, TextTranslateActivity::class.java)
        screen.findViewById<View>(R.id.iv_mic)!!.performClick()
        answerSpeech(screen, "hello")
        // The recognized words only fill the input box; translation waits for the translate tap.
        assertEquals("hello", screen.findViewById<EditText>(R.id.userInputTextEt)!!.text.toString())
        screen.findViewById<View>(R.id.translateIv)!!.performClick()
        val result = screen.findViewById<TextView>(R.id.resultTv)!!
        // Translation runs off the main thread, so the result text is polled for.
        waitUntil { result.text.toString() == "नमस्ते" }

        screen.findViewById<View>(R.id.copyBtn)!!.performClick()
        assertEquals("नमस्ते", clipboardText(screen))
        // Hindi is registered as an available TextToSpeech language so that the speak button's
        // language check passes.
        ShadowTextToSpeech.addLanguageAvailability(Locale("hi"))
        screen.findViewById<View>(R.id.speakBtn)!!.performClick()
        assertEquals("नमस्ते", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)

        val repo = GlobalContext.get().get<HistoryRepository>()
        // The history row is written off the main thread, so the repository is polled, blocking
        // the test thread, before the history screen opens.
        waitUntil { runBlocking { repo.getAllNotes().isNotEmpty() } }
        val history = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        val rows = history.findViewById<RecyclerView>(R.id.rvHistory)!!
        waitUntil { rows.findViewHolderForAdapterPosition(0) != null }
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("hello", row.findViewById<TextView>(R.id.inputMsg)!!.text.toString())
        assertEquals("नमस्ते", row.findViewById<TextView>(R.id.outputMsg)!!.text.toString())
        row.findViewById<View>(R.id.delBtn)!!.performClick()
        // Deleting the only row empties the list and shows the placeholder.
        waitUntil { history.findViewById<View>(R.id.placeHolderConv)!!.visibility == View.VISIBLE }
    }

    @Test
    fun emptyTextIsRefusedAndAFailedRequestShowsTheError() {
        OnlineTranslation.baseUrl = server.start()
        // Stopping the server right after it starts leaves a URL with nothing listening, so the
        // later request fails.
        server.stop()
        val screen = openFromMain(R.id.cv_text_translate, TextTranslateActivity::class.java)
        screen.findViewById<View>(R.id.translateIv)!!.performClick()
        // An empty box only gets a toast, and the progress indicator never shows.
        assertEquals(screen.getString(R.string.enter_text_to_translate), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.translationProgress)!!.visibility)

        screen.findViewById<EditText>(R.id.userInputTextEt)!!.setText("hello")
        screen.findViewById<View>(R.id.translateIv)!!.performClick()
        // The failed request shows up as a toast starting with "Internet Problem", and the result
        // stays empty.
        waitUntil { ShadowToast.getTextOfLatestToast()?.startsWith("Internet Problem") == true }
        assertEquals("", screen.findViewById<TextView>(R.id.resultTv)!!.text.toString())
    }
}
