/*
 * Exercises HindiIME end to end under Robolectric. startKeyboard builds a plain activity with a
 * focused EditText, takes that editor's input connection and starts the service on it. press and
 * click then send keys and button taps, idling the main looper after each so posted work finishes
 * before the assertions. Within a test, state outlives a restart through HindiIME.keyboardView,
 * which is reached through the class rather than the instance, and through the app's preferences.
 * That is why several tests start the keyboard a second time and check what was kept.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.inputmethodservice.Keyboard
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.speech.RecognizerIntent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.ime.HindiIME
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.newtranslation.OnlineTranslation
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.PrefKeys
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.getMyPreferences
import com.google.android.gms.ads.AdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSpeechRecognizer
import java.io.ByteArrayInputStream
import java.io.File
import java.net.ServerSocket
import java.time.Duration

/**
 * The keyboard as Android drives it: HindiIME built as a service, an editor's input connection handed
 * to it through InputMethod.startInput, its window shown through showSoftInput (which runs
 * onCreateInputView and onStartInputView); keys reach it through onKey as KeyboardView reports them,
 * the bar's buttons and the panels' cells through real clicks.
 */
@RunWith(AndroidJUnit4::class)
class KeyboardTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    /**
     * Replaced on each startKeyboard call, so press and the other helpers always act on the
     * service started last.
     */
    private lateinit var ime: HindiIME
    private lateinit var editor: EditText

    @Before
    fun setUp() {
        // No photo theme: on a device the empty URI fails with FileNotFoundException; Robolectric's
        // resolver would hand out an unreadable stream instead, so it gets an empty one.
        shadowOf(app.contentResolver).registerInputStreamSupplier(Uri.parse("")) { ByteArrayInputStream(ByteArray(0)) }
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * The editor of [editorPackage] takes focus; the system starts the keyboard on its input
     * connection and shows the keyboard's window (onCreateInputView, onStartInputView). Returns the
     * window's views.
     */
    private fun startKeyboard(editorPackage: String? = null): View {
        // The activity gets window focus, as a foreground app would, before its editor asks for
        // focus.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().windowFocusChanged(true).get()
        editor = EditText(activity).also { activity.setContentView(it); it.requestFocus() }
        val info = EditorInfo()
        val connection = editor.onCreateInputConnection(info)
        // The package name is set only after the connection exists, so only the keyboard sees it.
        // It is left null unless a test passes one.
        info.packageName = editorPackage
        ime = startInputMethod(HindiIME::class.java, connection, info)
        // rootView climbs from the keyboard view to the top of the keyboard's window. The bar
        // buttons and the theme list are found from there.
        return HindiIME.keyboardView.rootView
    }

    /** Presses the keys with [codes] on the layout shown, as KeyboardView reports them. */
    private fun press(vararg codes: Int) = codes.forEach { code ->
        val key = HindiIME.keyboardView.keyboard.keys.firstOrNull { it.codes[0] == code } ?: throw AssertionError("no key $code")
        ime.onKey(key.codes[0], key.codes)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun click(root: View, id: Int) {
        root.findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun keysTypeIntoTheEditor() {
        startKeyboard()
        // Trace: क and म are typed, 32 adds a space, ل is typed, delete removes ल, र is typed, and
        // done adds a newline, which gives "कम र\n".
        press('क'.code, 'म'.code, 32, 'ल'.code, Keyboard.KEYCODE_DELETE, 'र'.code, Keyboard.KEYCODE_DONE)
        assertEquals("कम र\n", editor.text.toString())
    }

    @Test
    fun layoutsSwitchAndTheLanguageIsKept() {
        startKeyboard()
        press(47, Keyboard.KEYCODE_SHIFT, 'H'.code, Keyboard.KEYCODE_SHIFT, 'i'.code,
            Keyboard.KEYCODE_MODE_CHANGE, '@'.code, -97, -212, 'ह'.code)
        // Shift comes before H and again before i, and the expected "Hi" shows that the second
        // press turned capitals off.
        assertEquals("Hi@ह", editor.text.toString())
        press(47)
        assertTrue(app.getMyPreferences().getBoolean(PrefKeys.isEnglishKeyboard, false))
        startKeyboard()
        // press throws when no key has code 'q', so typing q proves that the restarted keyboard
        // came back on the layout recorded just above.
        press('q'.code, -3112)
        assertEquals("q", editor.text.toString())
        // The stored flag is false after the last key. The default of true makes a missing key
        // fail this check.
        assertEquals(false, app.getMyPreferences().getBoolean(PrefKeys.isEnglishKeyboard, true))
    }

    @Test
    fun colourThemeTileIsAppliedAndKept() {
        val root = startKeyboard()
        click(root, R.id.kb_themes)
        val tiles = root.findViewById<RecyclerView>(R.id.simplerecyclerView)!!
        // Picking a colour tile replaces the keyboard view with one of a different id, so the
        // theme is checked through the view's id.
        tiles.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.icon)!!.performClick()
        assertEquals(R.id.keyboardStrongCyan, HindiIME.keyboardView.id)
        // A fresh input start must bring back the same themed view, visible and still typing.
        startKeyboard()
        assertEquals(R.id.keyboardStrongCyan, HindiIME.keyboardView.id)
        assertEquals(View.VISIBLE, HindiIME.keyboardView.visibility)
        press('क'.code)
        assertEquals("क", editor.text.toString())
    }

    @Test
    fun photoThemeIsTheKeyboardBackground() {
        val file = File(app.filesDir, "theme.png")
        // A 40 by 30 PNG. Its width is checked below, which proves the background is this file's
        // decoded bitmap and not a default.
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        app.getMyPreferences().edit().putString(PrefKeys.keyboardThemeURI, Uri.fromFile(file).toString())
            .putBoolean(PrefKeys.isKeyboardThemeSelected, true).commit()
        startKeyboard()
        assertEquals(40, (HindiIME.keyboardView.background as BitmapDrawable).bitmap.width)
    }

    @Test
    fun emojiPanelCommitsAndDeletes() {
        val root = startKeyboard()
        click(root, R.id.kb_emoji)
        // The emoji panel opens in a PopupWindow, so it is taken from the application's shadow and
        // not from the keyboard's window.
        val panel = shadowOf(app).latestPopupWindow.contentView
        val views = ArrayList<View>()
        panel.findViewsWithText(views, "\uD83D\uDE00", View.FIND_VIEWS_WITH_TEXT)
        // Two taps commit two copies of the emoji. The single backspace below then leaves one,
        // which is what the assertion expects.
        views.first().performClick()
        views.first().performClick()
        // The backspace cell is found by its content description, while the emoji cell was found
        // by its text.
        panel.findViewsWithText(views.apply { clear() }, "Backspace", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        views.first().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("\uD83D\uDE00", editor.text.toString())
    }

    @Test
    fun voiceResultIsCommitted() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        startKeyboard()
        val replaced = ime.mSpeechRecognizer
        // replaced keeps a handle on the recognizer made for the first view, so the test can check
        // that starting input again destroys it.
        ime.onStartInputView(ime.currentInputEditorInfo, true) // the next input start rebuilds the view
        assertTrue(shadowOf(replaced).isDestroyed)
        click(HindiIME.keyboardView.rootView, R.id.kb_mic)
        val recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer()
        // The recognizer is asked for Hindi, hi-IN, and not for the device locale.
        assertEquals("hi-IN", shadowOf(recognizer).lastRecognizerIntent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        shadowOf(recognizer).triggerOnPartialResults(recognized("नमस्ते"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // a pause ends listening, not the recognizer
        assertFalse(shadowOf(recognizer).isDestroyed)
        shadowOf(recognizer).triggerOnResults(recognized("नमस्ते दोस्त"))
        // The committed result starts with a space even though the editor was empty.
        assertEquals(" नमस्ते दोस्त", editor.text.toString())
        translatingThroughStandIn { // translated, the next result keeps the text before it
            // Turns translation on by writing "transOn" into the "mySharedPrefs" file.
            app.getSharedPreferences("mySharedPrefs", 0).edit().putBoolean("transOn", true).commit()
            press(32, 'क'.code)
            click(HindiIME.keyboardView.rootView, R.id.kb_mic)
            shadowOf(recognizer).triggerOnResults(recognized("नमस्ते"))
            waitUntil { editor.text.endsWith("hello ") }
            // Trace: the earlier " नमस्ते दोस्त", then a space and क typed by hand, then the
            // translated result "hello " appended. The cursor must end after all of it.
            assertEquals(" नमस्ते दोस्त क hello ", editor.text.toString())
            assertEquals(editor.length(), editor.selectionStart)
        }
        // Destroying the service must also release the recognizer it created.
        ime.onDestroy()
        assertTrue(shadowOf(recognizer).isDestroyed)
    }

    @Test
    fun translatorBarTranslatesIntoTheEditor() {
        translatingThroughStandIn { serverUrl ->
            val silent = ServerSocket(0) // takes the request and never answers
            // The first request goes to a socket that accepts and never replies, so the tap on
            // ok_btn must return without waiting for the network.
            OnlineTranslation.baseUrl = "http://localhost:${silent.localPort}"
            val root = startKeyboard()
            click(root, R.id.kb_translate) // the languages open on Hindi into English
            val hindi = intArrayOf('न'.code, 'म'.code, 'स'.code, '्'.code, 'त'.code, 'े'.code)
            press(*hindi)
            // While the translator bar is open, keys go into its et_text box and not into the
            // editor, as the still-empty editor below confirms.
            assertEquals("नमस्ते", root.findViewById<TextView>(R.id.et_text)!!.text.toString())
            val tapped = System.currentTimeMillis()
            click(root, R.id.ok_btn) // the keyboard does not wait for the answer
            assertTrue(System.currentTimeMillis() - tapped < 5000)
            silent.close() // and the failed request commits nothing
            OnlineTranslation.baseUrl = serverUrl
            press(*hindi)
            // Neither the hanging request nor the typing in the box has changed the editor so far.
            assertEquals("", editor.text.toString())
            click(root, R.id.ok_btn)
            waitUntil { editor.text.isNotEmpty() }
            assertEquals("hello ", editor.text.toString())
            click(root, R.id.swapBtn) // English into Hindi
            press(47, 'w'.code, 'a'.code, 't'.code, 'e'.code, 'r'.code)
            click(root, R.id.ok_btn)
            // Waits for more than the six characters of "hello ", which means the second answer,
            // पानी with its trailing space, has arrived.
            waitUntil { editor.text.length > 6 }
            assertEquals("hello पानी ", editor.text.toString())
            press('w'.code) // typed in the box, which is then closed: backspace deletes in the editor
            click(root, R.id.backButton)
            press(Keyboard.KEYCODE_DELETE)
            // Backspace now goes to the editor and removes only the trailing space.
            assertEquals("hello पानी", editor.text.toString())
        }
    }

    @Test
    fun bannerStaysEmptyAndTheKeyboardStillTypes() {
        // Passes another app's package name. The banner slot is then expected to be visible with
        // an AdView inside, and typing must not be blocked by it.
        val root = startKeyboard("com.example.notes")
        val banner = root.findViewById<FrameLayout>(R.id.adView)!!
        assertEquals(View.VISIBLE, banner.visibility)
        assertTrue((0 until banner.childCount).any { banner.getChildAt(it) is AdView })
        press('क'.code)
        assertEquals("क", editor.text.toString())
    }
}
