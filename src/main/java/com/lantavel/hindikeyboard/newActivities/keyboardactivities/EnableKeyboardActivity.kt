/*
 * Sends the user to the system input method settings to enable this keyboard, then checks the
 * outcome in onResume rather than through an activity result. If the IME is already enabled and
 * the button was never pressed, it moves straight to SelectkeyboardActivity. After the button was
 * pressed, it first plays the Lottie animation and moves on when the animation ends. While the IME
 * is not enabled, the screen stays put.
 */
package com.lantavel.hindikeyboard.newActivities.keyboardactivities

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView

import com.airbnb.lottie.LottieAnimationView
import com.lantavel.hindikeyboard.R
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.UncachedInputMethodManagerUtils
import com.lantavel.hindikeyboard.newActivities.common.BaseActivity

class EnableKeyboardActivity : BaseActivity() {

    /**
     * Set only by the enable button; onResume uses it to choose between playing the animation and
     * leaving at once.
     */
    private var isEnableClick = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enable_keyboard)
        showBanner()

        findViewById<ImageView>(R.id.back_arrow).setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.enablekeyboardbtn).setOnClickListener {
            isEnableClick = true
            // Request code 0 is not read by this class; onResume checks again whether the IME is
            // enabled when the user returns from settings.
            startActivityForResult(
                Intent(Settings.ACTION_INPUT_METHOD_SETTINGS),
                0
            )
        }
    }

    override fun onResume() {
        super.onResume()
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (UncachedInputMethodManagerUtils.isThisImeEnabled(this, imm)) {
            if (isEnableClick) {
                showEnableAnimation()
            } else {
                startActivity(Intent(this, SelectkeyboardActivity::class.java))
                finish()
            }
        }
    }

    private fun showEnableAnimation() {
        findViewById<LottieAnimationView>(R.id.keboardEnableAnimation).visibility = View.VISIBLE
        findViewById<LottieAnimationView>(R.id.keboardEnableAnimation).playAnimation()
        findViewById<LottieAnimationView>(R.id.keboardEnableAnimation).addAnimatorListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                startActivity(Intent(this@EnableKeyboardActivity, SelectkeyboardActivity::class.java))
                finish()
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }

        })

    }
}
