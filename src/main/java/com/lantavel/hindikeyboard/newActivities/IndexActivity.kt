/*
 * Home screen that routes its buttons and navigation drawer items to other screens and offers a
 * keyboard settings dialog. clickListener wires every control once from onCreate. Drawer items
 * also call closeDrawer, so the drawer is not left open when the user returns. The keyboard dialog
 * checks whether this input method is current before it opens the enable screen. A checked-change
 * callback stores a switch state under the preference key transOn, and Back closes an open drawer
 * before leaving the screen.
 */
package com.lantavel.hindikeyboard.newActivities

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.getMyPreferences
import com.lantavel.hindikeyboard.R
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.UncachedInputMethodManagerUtils
import com.lantavel.hindikeyboard.newActivities.common.ListenersActivity
import com.lantavel.hindikeyboard.newActivities.keyboardactivities.DisableKeyboardActivity
import com.lantavel.hindikeyboard.newActivities.keyboardactivities.EnableKeyboardActivity
import com.lantavel.hindikeyboard.utils.ExFuns.showToast

class IndexActivity : ListenersActivity() {

    lateinit var inputMethodManager: InputMethodManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_index)
        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        showBanner()
        clickListener()
    }

    private fun clickListener() {
        findViewById<Button>(R.id.speakTranslateBtn).setOnClickListener {
            startActivity(Intent(this,SpeakAndTranslateActivity::class.java))
        }

        findViewById<Button>(R.id.textTranslatorBtn).setOnClickListener {
            startActivity(Intent(this,TextTranslatorActivity::class.java))
        }

        findViewById<Button>(R.id.keyboardSettingBtn).setOnClickListener {
            showkeyboardDialog()
        }

        // GravityCompat.START opens the drawer from the layout's start edge, which is the left
        // edge in left-to-right locales.
        findViewById<ImageView>(R.id.drawerIcon).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.START)
        }

        findViewById<ImageView>(R.id.indexRateus).setOnClickListener {
            showRateAppRatingDialog()
        }

        // The drawer's rating item opens the same dialog as the header icon and then closes the
        // drawer.
        findViewById<TextView>(R.id.dRateus).setOnClickListener{
            showRateAppRatingDialog()
            closeDrawer()
        }

        findViewById<TextView>(R.id.dShare).setOnClickListener{
            shareApp()
            closeDrawer()
        }
        findViewById<TextView>(R.id.dFav).setOnClickListener{
            startActivity(Intent(this,FavouriteActivity::class.java))
            closeDrawer()
        }

        // The home item only closes the drawer, since this screen is already showing.
        findViewById<TextView>(R.id.home).setOnClickListener { closeDrawer() }

    }

    /**
     * Builds a cancelable AlertDialog from the settings layout; the user can also close it by
     * tapping outside it or pressing back.
     */
    private fun showkeyboardDialog() {
        val builder = AlertDialog.Builder(this)
        val view = layoutInflater.inflate(R.layout.dialog_keyboard_setting, null)
        builder.setView(view)
        builder.setCancelable(true)
        val dialog: AlertDialog = builder.create()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        view.findViewById<ImageView>(R.id.dialogEnableKeyboardBtn).setOnClickListener {
            val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // If this app's input method is already the current one, only a toast is shown and the
            // dialog stays open; otherwise the enable screen opens and the dialog closes.
            if (UncachedInputMethodManagerUtils.isThisImeCurrent(
                    this,
                    manager
                )
            ) showToast("Keyboard already enabled")
            else {
                startActivity(Intent(this, EnableKeyboardActivity::class.java))
                dialog.dismiss()
            }
        }

        // No state check is made here; the disable screen opens whichever keyboard is current.
        view.findViewById<ImageView>(R.id.dialogDisableKeyboardBtn).setOnClickListener {
            startActivity(Intent(this,DisableKeyboardActivity::class.java))
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun closeDrawer() {
        // Closes the drawer only when it is open, so drawer items can call this unconditionally.
        if(findViewById<DrawerLayout>(R.id.drawerLayout).isDrawerOpen(GravityCompat.START)){
            findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(GravityCompat.START)
        }
    }

    /**
     * Saves the toggle under the key transOn using apply(), which writes asynchronously; each
     * change overwrites the previous value.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        val sharedPreferences = getMyPreferences(this)
        val editor = sharedPreferences.edit()
        editor.putBoolean("transOn",isChecked)
        editor.apply()
    }

    override fun onBackPressed() {
        // Back first closes an open drawer and keeps the activity; when the drawer is closed it
        // falls through to the default behaviour, which finishes the screen.
        if(findViewById<DrawerLayout>(R.id.drawerLayout).isDrawerOpen(GravityCompat.START)){
            findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(GravityCompat.START)
        } else super.onBackPressed()
    }

}
