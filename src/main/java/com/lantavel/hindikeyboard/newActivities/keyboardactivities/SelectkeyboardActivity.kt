/*
 * Asks the user to pick this keyboard through the system input method picker and watches for
 * input-method changes while started. When a change makes this IME the current one, MyBroadCast
 * opens DisableKeyboardActivity and finishes this screen, so the chain runs enable, select,
 * disable.
 */
package com.lantavel.hindikeyboard.newActivities.keyboardactivities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView

import com.lantavel.hindikeyboard.R
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.UncachedInputMethodManagerUtils
import com.lantavel.hindikeyboard.newActivities.common.BaseActivity

class SelectkeyboardActivity : BaseActivity() {

    var broadcastReceiver: BroadcastReceiver? = null
    /**
     * Set in onCreate, before onStart registers the receiver that reads it.
     */
    lateinit var imm: InputMethodManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_selectkeyboard)

        showBanner()

        findViewById<ImageView>(R.id.back_arrow).setOnClickListener {
            finish()
        }

        imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        findViewById<ImageView>(R.id.choosekeyboardbtn).setOnClickListener {
            imm.showInputMethodPicker()
        }
    }

    override fun onStart() {
        super.onStart()
        // A new receiver object is made on each start, replacing the one cleared in onStop.
        broadcastReceiver = MyBroadCast()
        val intentFilter = IntentFilter("android.intent.action.INPUT_METHOD_CHANGED")
        // Registered on each start and unregistered on each stop, so changes are watched
        // whenever the screen is visible.
        registerReceiver(broadcastReceiver, intentFilter)
    }

    override fun onStop() {
        super.onStop()
        broadcastReceiver?.let { unregisterReceiver(it) }
        // Registered again in onStart, so it must not be unregistered twice
        broadcastReceiver = null
    }

    inner class MyBroadCast : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent!!.action == "android.intent.action.INPUT_METHOD_CHANGED") {
                // Only a change that leaves this IME current moves on; picking any other keyboard
                // keeps the user on this screen.
                if (UncachedInputMethodManagerUtils.isThisImeCurrent(this@SelectkeyboardActivity, imm))       {
                    startActivity(Intent(this@SelectkeyboardActivity, DisableKeyboardActivity::class.java))
                    finish()
                }
            }
        }
    }
}
