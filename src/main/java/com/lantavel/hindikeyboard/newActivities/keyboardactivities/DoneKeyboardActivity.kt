/*
 * Last screen of the keyboard setup chain: the back arrow closes it, and the done button opens
 * IndexActivity while leaving this screen on the back stack.
 */
package com.lantavel.hindikeyboard.newActivities.keyboardactivities

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import com.lantavel.hindikeyboard.R
import com.lantavel.hindikeyboard.newActivities.IndexActivity
import com.lantavel.hindikeyboard.newActivities.common.BaseActivity

class DoneKeyboardActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_done_keyboard)
        showBanner()
        findViewById<ImageView>(R.id.back_arrow).setOnClickListener {
            finish()
        }

        findViewById<ImageView>(R.id.donekeyboardbtn).setOnClickListener {
            startActivity(Intent(this, IndexActivity::class.java))
        }
    }
}
