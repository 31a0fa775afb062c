/*
 * Drives the launch path under Robolectric. The launcher intent is resolved, SplashActivity is
 * built from it, its timers are run out, the terms check box is set, Continue is clicked, and the
 * test then reads which activity the splash asked to start. The three tests share
 * continueFromSplash and differ only in the check box and in whether enableKeyboard ran first.
 * stopKoin after each test clears the global Koin context, so the next test starts with none.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.activities.KeyboardActivity
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.activities.MainActivity
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.activities.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The start as a user meets it: the launcher screen, its terms check box and Continue. Also the
 * README's start command: it saves a screenshot of each screen it opens under target/screenshots.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @After
    fun tearDown() = stopKoin()

    private fun launcherIntent(): Intent {
        val app = ApplicationProvider.getApplicationContext<App>()
        // getLaunchIntentForPackage gives null when the package has no launcher entry, so !! fails
        // the test at once in that case.
        return app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    }

    private fun continueFromSplash(checked: Boolean): Intent? {
        val intent = launcherIntent()
        // Checks that the launcher entry is the splash, so the steps below follow the screen a
        // user actually starts on.
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // Advances the main looper's clock by nine seconds, so delayed work posted by the splash
        // runs before the check box is touched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9))
        screenshot(splash, "1-splash")
        val checkBox = splash.findViewById<android.widget.CheckBox>(R.id.checkbox_term_condition)!!
        checkBox.isChecked = checked
        splash.findViewById<android.view.View>(R.id.btn_continue)!!.performClick()
        // This is null when the splash started nothing, which is what the unchecked case expects.
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun uncheckedTermsShowTheToastAndStay() {
        assertEquals(null, continueFromSplash(checked = false))
        val app = ApplicationProvider.getApplicationContext<App>()
        // The toast must carry the terms string, read from resources, so the test follows any
        // change of wording.
        assertEquals(app.getString(R.string.you_agree_to_our_terms), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun continueLeadsToKeyboardSetupUntilTheKeyboardIsChosen() {
        val next = continueFromSplash(checked = true)!!
        assertEquals(KeyboardActivity::class.java.name, next.component!!.className)
        val setup = Robolectric.buildActivity(KeyboardActivity::class.java, next).setup().get()
        screenshot(setup, "2-keyboard-setup")
    }

    @Test
    fun continueOpensMainWhenTheKeyboardIsEnabledAndChosen() {
        // Runs before the splash is built, so the splash's choice between keyboard setup and main
        // sees the keyboard already enabled and chosen.
        enableKeyboard(chosen = true)
        val next = continueFromSplash(checked = true)!!
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        screenshot(main, "3-main")
    }
}
