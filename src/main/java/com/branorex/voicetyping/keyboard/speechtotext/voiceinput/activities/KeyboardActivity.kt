/*
 * Keeps no setup state of its own. On each onResume and each regain of window focus, updateSteps
 * asks the system through UncachedInputMethodManagerUtils whether this keyboard is enabled and
 * whether it is the current input method. From those two flags it sets the selected marks, which
 * buttons can be used and the instruction text. Enable and disable both open the system
 * input-method settings, where the user makes the change; the picker button works only once the
 * keyboard is enabled.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.databinding.ActivityKeyboardBinding
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.UncachedInputMethodManagerUtils
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.isVisible
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.openActivity

/**
 * Leads the user through enabling this keyboard in the system settings and choosing it in the
 * input-method picker; once both are done the keyboard can be disabled here again, and finish
 * goes on to the main screen.
 */
class KeyboardActivity : BaseClass() {

    private val binding: ActivityKeyboardBinding by lazy { ActivityKeyboardBinding.inflate(layoutInflater) }
    /**
     * Assigned in onCreate, which runs before onResume, onWindowFocusChanged and any click read
     * it.
     */
    private lateinit var imm: InputMethodManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        binding.apply {
            actionBar.tvTitle.text = "Keyboard Settings"
            actionBar.btnBack.isVisible(true)
            actionBar.btnBack.setOnClickListener { onBackPressed() }
            enableButton.setOnClickListener { openInputMethodSettings() }
            settingButton.setOnClickListener { imm.showInputMethodPicker() }
            // Disabling also happens in the system settings; on return, onResume finds the
            // keyboard no longer enabled and hides this container again.
            btnDisable.setOnClickListener { openInputMethodSettings() }
            finishButton.setOnClickListener {
                openActivity(MainActivity::class.java)
                // Finishing removes the setup screen, so back from the main screen does not return
                // here.
                finish()
            }
        }
    }

    /**
     * Coming back from the system settings passes through onResume, so a keyboard enabled or
     * disabled there shows at once.
     */
    override fun onResume() {
        super.onResume()
        updateSteps()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The input-method picker is a window over this screen: the choice shows once it closes.
        if (hasFocus) updateSteps()
    }

    private fun openInputMethodSettings() {
        startActivity(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS))
    }

    /**
     * Cases: not enabled gives step 1 with picker off and finish hidden. Enabled but not current
     * gives step 2 with the picker usable. Both true shows the finish button.
     */
    private fun updateSteps() {
        val enabled = UncachedInputMethodManagerUtils.isThisImeEnabled(this, imm)
        val current = UncachedInputMethodManagerUtils.isThisImeCurrent(this, imm)
        binding.apply {
            enableButtonButton.isSelected = enabled
            settingButton1.isSelected = current
            // The picker step cannot be taken before step 1, since the system picker lists only
            // enabled input methods.
            settingButton.isEnabled = enabled
            keyboardDisableContainer.isVisible(enabled)
            finishButton.isVisible(enabled && current)
            instructionsTextTop.text = when {
                !enabled -> "Step 1: enable the Hindi keyboard in the system settings."
                !current -> "Step 2: choose the Hindi keyboard as your input method."
                else -> "All set: the Hindi keyboard is ready to use."
            }
        }
    }
}
