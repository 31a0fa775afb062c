/*
 * Robolectric test of SpeakTranslateActivity, with OnlineTranslation pointed at a local
 * translation server while the test runs. The left and right microphones each open speech
 * recognition, and the answered text is translated over HTTP and shown as a bubble in rvChat. The
 * bubbles are stored, so a second instance of the activity reads them back. tearDown stops the
 * server, restores the base URL and stops Koin, so later tests see the real endpoint and a fresh
 * container.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.activities

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.R
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.adapter.ConversationAdapter
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.adapter.SpinnerLanguages
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.newtranslation.OnlineTranslation
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.translate.TranslateStandInServer
import java.time.Duration

/** Speak and translate: each microphone translates its speaker's way; bubbles are kept and deleted. */
@RunWith(AndroidJUnit4::class)
class SpeakTranslateTest {
    private val server = TranslateStandInServer()
    /**
     * Read when the test instance is built, before the test replaces the shared base URL, so
     * tearDown can put it back.
     */
    private val realUrl = OnlineTranslation.baseUrl

    @After
    fun tearDown() {
        server.stop()
        OnlineTranslation.baseUrl = realUrl
        stopKoin()
    }

    /**
     * Finds a child of the row bound at position; it fails with a null assertion if that row is
     * not laid out yet, which is why callers poll first.
     */
    private fun bubble(rv: RecyclerView, position: Int, id: Int) =
        rv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id)!!

    @Test
    fun bothSpeakersAreTranslatedKeptAndDeleted() {
        OnlineTranslation.baseUrl = server.start()
        val screen = openFromMain(R.id.cv_speak_translate, SpeakTranslateActivity::class.java)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.placeHolderConv)!!.visibility)
        screen.findViewById<View>(R.id.micLeftIv)!!.performClick()
        // answerSpeech returns the request code, and the left mic's code is BaseClass.chatLeft,
        // which tells the activity which side spoke.
        assertEquals(BaseClass.chatLeft, answerSpeech(screen, "hello"))
        screen.findViewById<View>(R.id.micRightIv)!!.performClick()
        val rv = screen.findViewById<RecyclerView>(R.id.rvChat)!!
        // The first translation must land as row 0 before the second answer, so the rows stay in
        // speaking order: left at 0, right at 1.
        waitUntil { rv.adapter!!.itemCount == 1 }
        answerSpeech(screen, "पानी")
        waitUntil { rv.findViewHolderForAdapterPosition(1) != null }
        // The left speaker goes English into Hindi and the right goes Hindi into English, so each
        // bubble's output is in the other language.
        assertEquals("नमस्ते", (bubble(rv, 0, R.id.outputMsg) as TextView).text.toString())
        assertEquals("water", (bubble(rv, 1, R.id.outputMsg) as TextView).text.toString())
        // Maps each language code to its display name from the list Koin holds, to check the names
        // stored with each bubble.
        val names = GlobalContext.get().get<SpinnerLanguages>().allLanguagesList!!.associate { it.languageCode to it.languagename }
        for (kept in (rv.adapter as ConversationAdapter).currentList) {  // both ways: names follow the codes
            assertEquals(names[kept.inputLangNCode], kept.inputLangName)
            assertEquals(names[kept.outputLangCode], kept.outputLangName)
        }
        bubble(rv, 1, R.id.copyBtn).performClick()
        assertEquals("water", clipboardText(screen))

        // A fresh activity loads the stored conversation, so both bubbles show and the placeholder
        // is hidden.
        val reopened = Robolectric.buildActivity(SpeakTranslateActivity::class.java).setup().get()
        val rv2 = reopened.findViewById<RecyclerView>(R.id.rvChat)!!
        waitUntil { rv2.findViewHolderForAdapterPosition(1) != null }
        assertEquals(View.GONE, reopened.findViewById<View>(R.id.placeHolderConv)!!.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))  // the left bubble's tap guard
        // Deleting the right bubble and then the left one empties the list, which brings the
        // placeholder back.
        bubble(rv2, 1, R.id.delBtn).performClick()
        waitUntil { rv2.adapter!!.itemCount == 1 }
        bubble(rv2, 0, R.id.delBtn).performClick()
        waitUntil { reopened.findViewById<View>(R.id.placeHolderConv)!!.visibility == View.VISIBLE }
    }
}
