/*
 * Lets the user switch away from this keyboard through the system input method picker, and reacts
 * once the switch happens. While the activity is started, MyBroadCast listens for input-method
 * changes and opens DoneKeyboardActivity when this IME is no longer the current one. The cancel
 * button returns to IndexActivity instead.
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
import com.lantavel.hindikeyboard.newActivities.IndexActivity
import com.lantavel.hindikeyboard.newActivities.common.BaseActivity

class DisableKeyboardActivity : BaseActivity() {
    /**
     * Assigned in onCreate, before onStart registers the receiver, so onReceive can always use it.
     */
    lateinit var imm: InputMethodManager
    /**
     * One instance is made in onCreate; it is registered in every onStart and unregistered in
     * every onStop.
     */
    lateinit var mybroadcast: MyBroadCast
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_disable_keyboard)
        showBanner()

        findViewById<ImageView>(R.id.back_arrow).setOnClickListener {
            finish()
        }

        imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        findViewById<ImageView>(R.id.disblekeyboardbtn).setOnClickListener {
            imm.showInputMethodPicker()
        }

        findViewById<ImageView>(R.id.cancelkeyboardbtn).setOnClickListener {
            startActivity(Intent(this, IndexActivity::class.java))
            // Finishing here keeps this screen off the back stack behind IndexActivity.
            finish()
        }

        mybroadcast = MyBroadCast()
    }

    override fun onStart() {
        super.onStart()
        val intentFilter = IntentFilter("android.intent.action.INPUT_METHOD_CHANGED")
        registerReceiver(mybroadcast, intentFilter)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        this.unregisterReceiver(mybroadcast)
    }



    inner class MyBroadCast: BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent!!.action == "android.intent.action.INPUT_METHOD_CHANGED") {
                // The check reads the current IME through imm; this screen is not finished when
                // DoneKeyboardActivity opens.
                if (!UncachedInputMethodManagerUtils.isThisImeCurrent(this@DisableKeyboardActivity, imm))       {
                    startActivity(Intent(this@DisableKeyboardActivity, DoneKeyboardActivity::class.java))
                }
            }
        }
    }
}
