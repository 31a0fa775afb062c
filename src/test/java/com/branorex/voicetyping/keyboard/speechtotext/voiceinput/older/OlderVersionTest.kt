/*
 * Robolectric tests of the HindiIME keyboard and the screens, Firebase messaging service and Room
 * favourites imported from the hindikeyboard package. Favourites go through MyDatabase, a
 * process-wide singleton, so tearDown destroys it along with the Koin container to keep one test's
 * rows out of the next. The keyboard tests start HindiIME through the shared startInputMethod
 * helper and drive it by key codes and view clicks. The voice step runs inside
 * translatingThroughStandIn, so its translation comes from a local server.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.older

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.inputmethodservice.Keyboard
import android.os.Looper
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.Cytatec.Translator.roomDatabase.database.MyDatabase
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.enableKeyboard
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.recognized
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.startInputMethod
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.translatingThroughStandIn
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.Constants
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.waitUntil
import com.lantavel.hindikeyboard.FirebaseNotifications.MyFirebaseInstanceIdService
import com.lantavel.hindikeyboard.R
import com.lantavel.hindikeyboard.SplashScreenActivity
import com.lantavel.hindikeyboard.adapters.ConversationAdapter
import com.lantavel.hindikeyboard.helper.InterstitialAdsSingleton
import com.lantavel.hindikeyboard.ime.HindiIME
import com.lantavel.hindikeyboard.models.ConversationModel
import com.lantavel.hindikeyboard.newActivities.FavouriteActivity
import com.lantavel.hindikeyboard.newActivities.IndexActivity
import com.lantavel.hindikeyboard.newActivities.TextTranslatorActivity
import com.lantavel.hindikeyboard.newActivities.keyboardactivities.DisableKeyboardActivity
import com.lantavel.hindikeyboard.newActivities.keyboardactivities.SelectkeyboardActivity
import com.lantavel.hindikeyboard.utils.ExFuns.markAsFavourite
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer

/** The older version's push handler, Room favourites, screens and keyboard. */
@RunWith(AndroidJUnit4::class)
class OlderVersionTest {

    @After
    fun tearDown() {
        MyDatabase.destroyInstance()  // the favourites database is a process-wide singleton
        stopKoin()
    }

    @Test
    fun pushMessagePostsItsNotification() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        // gcm.notification.body is the extra that Firebase Messaging reads as the notification
        // body.
        val push = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
            .putExtra("gcm.notification.body", "New themes are here")
        // single() fails unless the manifest routes the messaging action to exactly one service,
        // and that service must be MyFirebaseInstanceIdService.
        val service = app.packageManager.queryIntentServices(push, 0).single().serviceInfo
        assertEquals(MyFirebaseInstanceIdService::class.java.name, service.name)

        // The push is delivered as a start command, and the notification is checked right after it
        // with no wait.
        Robolectric.buildService(MyFirebaseInstanceIdService::class.java, push).create().startCommand(0, 1)

        val manager = app.getSystemService(NotificationManager::class.java)
        // Exactly one notification must be posted; it carries the pushed body on a channel the
        // service created.
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("New themes are here", posted.extras.getString(Notification.EXTRA_TEXT))
        assertNotNull(manager.getNotificationChannel(posted.channelId))
    }

    @Test
    fun favouriteIsSavedListedAndDeleted() {
        val first = Robolectric.buildActivity(FavouriteActivity::class.java).setup().get()
        // An empty database shows the no-favourites background.
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.bgNoFavs)!!.visibility)
        // Stores the pair with the flags for its two languages; a second activity is then built so
        // the list is read again.
        first.markAsFavourite("hello", "नमस्ते", Constants.flags[1], Constants.flags[0])

        val screen = Robolectric.buildActivity(FavouriteActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.favRecycleView)!!
        // The favourites list loads asynchronously, so its first row is polled for.
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("नमस्ते", row.findViewById<android.widget.TextView>(R.id.favOutputText)!!.text.toString())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.bgNoFavs)!!.visibility)

        row.findViewById<View>(R.id.favDelete)!!.performClick()
        // The delete reaches the repository at once: the count is zero with no wait, and the
        // background shows again.
        assertEquals(0, screen.favouriteRepository.retriveAll().size)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.bgNoFavs)!!.visibility)
    }

    @Test
    fun aRecycledConversationRowShowsItsOwnFavouriteState() {
        val app = Robolectric.buildActivity(FavouriteActivity::class.java).setup().get()
        // The activity serves only as a context and to store the first row's pair as a favourite.
        app.markAsFavourite("hello", "नमस्ते", Constants.flags[1], Constants.flags[0])
        val rows = listOf(
            ConversationModel(Constants.flags[1], Constants.flags[0], "hello", "नमस्ते"),
            ConversationModel(Constants.flags[1], Constants.flags[0], "water", "पानी")
        )
        val adapter = ConversationAdapter(app, rows, object : ConversationAdapter.ConversationActionClick {
            override fun onConversationActionCLick(viewHolder: RecyclerView.ViewHolder, conversationModel: ConversationModel, viewId: Int) {}
        })
        // One holder is bound to row 0 and then rebound to row 1, as a recycled row would be. The
        // icon must be selected for the stored pair and must change for the other. Drawables are
        // compared by constant state, since each lookup returns a new Drawable.
        val holder = adapter.onCreateViewHolder(FrameLayout(app), 0)
        val selected = app.getDrawable(R.drawable.ic_conv_fav_selected)!!.constantState
        adapter.onBindViewHolder(holder, 0)
        assertEquals(selected, holder.view.findViewById<ImageView>(R.id.favourite).drawable.constantState)
        adapter.onBindViewHolder(holder, 1)
        assertNotEquals(selected, holder.view.findViewById<ImageView>(R.id.favourite).drawable.constantState)
    }

    @Test
    fun getStartedOpensTheIndexScreenOnce() {
        InterstitialAdsSingleton.init(ApplicationProvider.getApplicationContext())
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        splash.findViewById<View>(R.id.getStartedImageView)!!.performClick()
        // Drains every started intent; exactly one must be IndexActivity, so a double start fails.
        val started = generateSequence { shadowOf(splash).nextStartedActivity }.toList()
        assertEquals(1, started.count { it.component?.className == IndexActivity::class.java.name })
    }

    @Test
    fun selectKeyboardMovesOnWhenTheKeyboardIsPickedAfterComingBack() {
        val select = Robolectric.buildActivity(SelectkeyboardActivity::class.java).setup()
        // Pausing through to resuming puts the screen in the state of a user coming back from
        // system settings before the keyboard is picked.
        select.pause().stop().restart().start().resume()
        enableKeyboard(chosen = true)
        // After this broadcast the screen finishes and opens DisableKeyboardActivity; finishing
        // may be posted, so it is polled for.
        ApplicationProvider.getApplicationContext<Context>().sendBroadcast(Intent("android.intent.action.INPUT_METHOD_CHANGED"))
        waitUntil { select.get().isFinishing }
        assertEquals(DisableKeyboardActivity::class.java.name, shadowOf(select.get()).nextStartedActivity.component!!.className)
    }

    @Test
    fun textTranslatorIsActiveAgainAfterAPauseAndReleasesItsSpeechEngine() {
        val translator = Robolectric.buildActivity(TextTranslatorActivity::class.java).setup()
        translator.pause()
        // Constants.isTranslateActivte follows whether the screen is resumed: false after pause
        // and true again after resume.
        assertFalse(Constants.isTranslateActivte)
        translator.resume()
        assertTrue(Constants.isTranslateActivte)
        translator.pause().stop().destroy()
        // Destroying the screen must shut down its text-to-speech engine.
        assertTrue(shadowOf(translator.get().tts).isShutdown)
    }

    /** The older keyboard, started on [connection] and shown as KeyboardTest starts the program's. */
    private fun startOlderKeyboard(connection: InputConnection, info: EditorInfo): HindiIME {
        info.packageName = "com.example.notes"
        return startInputMethod(HindiIME::class.java, connection, info)
    }

    @Test
    fun olderKeyboardDeletesAndTranslatesVoice() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().windowFocusChanged(true).get()
        val editor = EditText(activity).also { activity.setContentView(it); it.requestFocus() }
        // This first delete only has to run without throwing.
        var ime = startOlderKeyboard(BaseInputConnection(editor, false), EditorInfo()) // gives no extracted text
        ime.onKey(Keyboard.KEYCODE_DELETE, intArrayOf(Keyboard.KEYCODE_DELETE))
        val info = EditorInfo()
        // The keyboard is restarted on the editor's own connection, so typed text lands in the
        // EditText.
        ime = startOlderKeyboard(editor.onCreateInputConnection(info), info)
        // Each press idles the main looper so the keyboard's posted work runs before the next
        // step.
        val press = { code: Int -> ime.onKey(code, intArrayOf(code)); shadowOf(Looper.getMainLooper()).idle() }
        val click = { id: Int -> HindiIME.keyboardView.rootView.findViewById<View>(id)!!.performClick() }
        press('क'.code)
        click(R.id.kb_translate) // typed in the translate box, which is then closed: backspace deletes in the editor
        press('म'.code)
        click(R.id.backButton)
        // With the translate box closed, this delete removes the character typed into the editor,
        // leaving it empty.
        press(Keyboard.KEYCODE_DELETE)
        assertEquals("", editor.text.toString())
        val replaced = ime.mSpeechRecognizer
        // Rebuilding the view must destroy the recognizer made for the previous view.
        ime.onStartInputView(ime.currentInputEditorInfo, true) // the next input start rebuilds the view
        assertTrue(shadowOf(replaced).isDestroyed)

        translatingThroughStandIn { // a translated voice result keeps the typed text
            // Voice input needs the microphone permission, and the transOn preference turns on
            // translation of the recognized text.
            shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
            activity.getSharedPreferences("mySharedPrefs", 0).edit().putBoolean("transOn", true).commit()
            press('क'.code)
            click(R.id.kb_mic)
            val recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer()
            // The recognizer returns one Hindi hypothesis, which is sent through the local
            // translation server.
            shadowOf(recognizer).triggerOnResults(recognized("नमस्ते"))
            waitUntil { editor.text.endsWith("hello ") }
            // The translation is appended after the typed character with a trailing space, and the
            // cursor ends at the end of the text.
            assertEquals("क hello ", editor.text.toString())
            assertEquals(editor.length(), editor.selectionStart)
            // Destroying the keyboard must also release its current recognizer.
            ime.onDestroy()
            assertTrue(shadowOf(recognizer).isDestroyed)
        }
    }
}
