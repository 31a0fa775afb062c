package com.branorex.voicetyping.keyboard.speechtotext.voiceinput

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.inputmethodservice.InputMethodService
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.provider.Settings
import android.speech.SpeechRecognizer
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ImeTracker
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethod
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import androidx.test.core.app.ApplicationProvider
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.ime.HindiIME
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.newtranslation.OnlineTranslation
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.translate.TranslateStandInServer
import java.io.File

/** Marks this app's keyboard as enabled and, if [chosen], as the one picked in the system. */
fun enableKeyboard(chosen: Boolean) {
    val context = ApplicationProvider.getApplicationContext<Context>()
    // The service id is built from the package and service class names. The same id is written
    // below as the chosen keyboard.
    val info = InputMethodInfo(context.packageName, HindiIME::class.java.name, "Hindi", null)
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    shadowOf(imm).setEnabledInputMethodInfoList(listOf(info))
    if (chosen) {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, info.id)
    }
}

/** A recognizer's results bundle holding [text] as its one hypothesis. */
fun recognized(text: String) = Bundle().apply {
    putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text))
}

/** Runs [block] with the app translating through a local stand-in server, whose address it is given. */
fun translatingThroughStandIn(block: (serverUrl: String) -> Unit) {
    val server = TranslateStandInServer()
    // The current address is kept here and put back in the finally block, even if the block
    // throws.
    val realUrl = OnlineTranslation.baseUrl
    OnlineTranslation.baseUrl = server.start()
    try {
        block(OnlineTranslation.baseUrl)
    } finally {
        OnlineTranslation.baseUrl = realUrl
        server.stop()
    }
}

/** Builds the keyboard [service], starts it on [connection] and shows its window, as the system does. */
fun <T : InputMethodService> startInputMethod(service: Class<T>, connection: InputConnection, info: EditorInfo): T {
    val ime = Robolectric.buildService(service).create().get()
    // The window token the system gives the keyboard's window (Robolectric cannot attach one)
    ime.window.javaClass.getDeclaredMethod("setToken", IBinder::class.java)
        .apply { isAccessible = true }.invoke(ime.window, Binder())
    val im = ime.onCreateInputMethodInterface() as InputMethod
    // Input is started before the window is shown, which is the order the system uses.
    im.startInput(connection, info)
    im.showSoftInputWithToken(0, null, Binder(), ImeTracker.Token.empty())
    // Work that showing the window posts is run here, so the keyboard view exists when this
    // returns.
    shadowOf(Looper.getMainLooper()).idle()
    return ime
}

/** Saves what the activity's window shows as target/screenshots/<name>.png. */
fun screenshot(activity: Activity, name: String) {
    val view = activity.window.decorView
    // The view is measured at a fixed 1080x1920, whatever the emulated display is. Layout and
    // bitmap use the same size.
    view.measure(
        android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
        android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY)
    )
    view.layout(0, 0, 1080, 1920)
    val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    val dir = File("target/screenshots").apply { mkdirs() }
    // PNG is lossless, so the quality value 100 has no effect.
    File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}

/**
 * Runs the main looper until [done] holds: work that goes to a background thread (network, Room)
 * and comes back through the main looper needs real time as well as looper turns.
 */
fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    // The timeout counts wall-clock time. With the default of 10_000 ms and a 20 ms sleep, the
    // loop makes at most about 500 rounds.
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The check runs after idling, so callbacks that were already posted are counted.
        if (done()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
        Thread.sleep(20)
    }
}
