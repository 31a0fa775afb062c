/*
 * Checks the dictionary screen against a local server. setUp points DictionaryApi.baseUrl at it,
 * and tearDown stops it and restores the saved address. lookUp types a word, taps search and waits
 * until the progress view is gone. The assertions then read the result views or the placeholder.
 * One test reaches the screen from MainActivity's card, as a user does. The other builds the
 * screen directly and checks the not-found state.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.activities.DictionaryActivity
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.activities.MainActivity
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.dictionary.DictionaryApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.dictionary.DictionaryStandInServer

/** The dictionary screen against the local stand-in of the dictionary API. */
@RunWith(AndroidJUnit4::class)
class DictionaryTest {

    private val server = DictionaryStandInServer()
    /**
     * Read when the test instance is created, before setUp overwrites it. The property is shared
     * state, so tearDown must put it back for later tests.
     */
    private val realBaseUrl = DictionaryApi.baseUrl

    @Before
    fun setUp() {
        // start returns the address the server listens on, and every lookup in the test goes
        // there.
        DictionaryApi.baseUrl = server.start()
    }

    @After
    fun tearDown() {
        server.stop()
        DictionaryApi.baseUrl = realBaseUrl
        stopKoin()
    }

    private fun Activity.view(id: Int) = findViewById<View>(id)!!
    private fun Activity.text(id: Int) = (view(id) as TextView).text.toString()

    /** Types [word] and presses search; returns once the lookup has answered. */
    private fun lookUp(screen: DictionaryActivity, word: String) {
        (screen.view(R.id.wordDictionaryEt) as TextView).text = word
        screen.view(R.id.searchWordIv).performClick()
        // The progress view turning GONE marks the end of a lookup whether or not the word was
        // found. This makes it the one signal that works for both tests.
        waitUntil { screen.view(R.id.translationProgress).visibility == View.GONE }
    }

    @Test
    fun theDictionaryCardLooksAWordUp() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.view(R.id.cv_dictionary).performClick()
        // The intent the card click started is used as is, so the screen receives whatever extras
        // MainActivity put in it.
        val intent = shadowOf(main).nextStartedActivity
        val screen = Robolectric.buildActivity(DictionaryActivity::class.java, intent).setup().get()

        // Typed with a trailing space. The assertions below still expect the entry for the bare
        // word.
        lookUp(screen, "Hello ")
        // Runs any work posted after the progress view hides, so the result views are filled
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, screen.view(R.id.dictionaryMainContainer).visibility)
        assertEquals("exclamation", screen.text(R.id.partOfSpeech))
        assertEquals("Used as a greeting or to begin a phone call.", screen.text(R.id.definationTv))
        assertEquals("Hello there, how are you?", screen.text(R.id.exampleTv))
        assertEquals("hi, greetings", screen.text(R.id.synonymTv))
    }

    @Test
    fun anUnknownWordIsNotFound() {
        // Built with no intent, so the screen has to work when opened without extras.
        val screen = Robolectric.buildActivity(DictionaryActivity::class.java).setup().get()
        lookUp(screen, "qwertyuiop")
        assertEquals(View.VISIBLE, screen.view(R.id.placeHolderDictionary).visibility)
        assertEquals("Word not found.", screen.text(R.id.placeHolderDictionary))
        // A word that is not found shows the placeholder text and hides the result container. Both
        // are checked, so a screen that shows both would fail.
        assertEquals(View.GONE, screen.view(R.id.dictionaryMainContainer).visibility)
    }
}
