/*
 * Extension functions for Android screens and this keyboard app. They record on/off flags in the
 * preferences returned by getMyPreferences, show plain and custom toasts, and set up action bars,
 * language spinners and recycler views. They also make the status bar transparent, start
 * activities by type, save favourites through FavouriteRepository, and check whether this input
 * method is enabled. Each function stands alone, and calls between them carry no required order.
 */
package com.lantavel.hindikeyboard.utils.ExFuns

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Cytatec.Translator.roomDatabase.entities.FavouriteEntity
import com.Cytatec.Translator.roomDatabase.repository.FavouriteRepository
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.getMyPreferences
import com.lantavel.hindikeyboard.R
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.UncachedInputMethodManagerUtils
import com.lantavel.hindikeyboard.models.Languages
import com.lantavel.hindikeyboard.utils.LanguagesHelper

/**
 * Each flag setter writes one boolean under its own key ("foreground", "txtTranslator",
 * "dictionary"), so the three flags never overwrite one another; apply() commits in memory at once
 * and writes to disk in the background.
 */
fun Context.isAppActive(isActive: Boolean) {
    val editPrefs = getMyPreferences(this).edit()
    editPrefs.putBoolean("foreground", isActive)
    editPrefs.apply()
}

fun Context.isTextTranslatorActive(isActive: Boolean) {
    val editPrefs = getMyPreferences(this).edit()
    editPrefs.putBoolean("txtTranslator", isActive)
    editPrefs.apply()
}

fun Context.isDictionaryActive(isActive: Boolean) {
    val editPrefs = getMyPreferences(this).edit()
    editPrefs.putBoolean("dictionary", isActive)
    editPrefs.apply()
}

/**
 * The toast is built on the application context, not on the receiver, so callers may pass any
 * Context.
 */
fun Context.showToast(msg : String, length : Int = Toast.LENGTH_SHORT) {
    Toast.makeText(applicationContext, msg, length).show()
}

fun AppCompatActivity.setUpActionBar(titleText: String, back: Boolean = false) {
    supportActionBar?.apply {
        title = titleText
        // The up arrow follows the back parameter; home display is always enabled.
        setDisplayHomeAsUpEnabled(back)
        setDisplayShowHomeEnabled(true)
    }
}

/**
 * Spinner positions follow the order of the parsed language list, so selection 2 picks the third
 * language; because the listener is attached before setSelection, it can receive that initial
 * selection.
 */
fun Spinner.setUp(context: Context, listener: AdapterView.OnItemSelectedListener, selection: Int = 0) {
    val languages = LanguagesHelper(context).getAndParseLanguaues()
    val spinnerList = languages.getNamesList()
    val adapter = ArrayAdapter(context, R.layout.spinner_item, spinnerList)
    adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
    this.adapter = adapter
    onItemSelectedListener = listener
    setSelection(selection)
}

fun List<Languages>.getNamesList(): List<String> {
    return map {
        it.name
    }
}

/**
 * The reified type lets A::class.java resolve at the call site, so a caller writes
 * startNewActivity<SomeActivity>() with no class argument.
 */
inline fun <reified A : Activity> Context.startNewActivity() {
    Intent(this, A::class.java).also {
        startActivity(it)
    }
}

/**
 * The extras block runs on the intent before startActivity, so any putExtra calls made inside it
 * reach the started activity.
 */
inline fun <reified A : Activity> Context.startActivitywithExtras(extras: Intent.() -> Unit) {
    Intent(this, A::class.java).also {
        extras(it)
        startActivity(it)
    }
}

/**
 * With the default false, the manager is vertical; inside apply, this is the layout manager, so
 * the qualified labels are needed to set the RecyclerView's own properties.
 */
fun RecyclerView.adapterAndManager(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>, isLinearHorizontal: Boolean = false) {
    val layoutManager =  if (isLinearHorizontal) {
        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    } else {
        LinearLayoutManager(context)
    }
    layoutManager.apply {
        this@adapterAndManager.layoutManager = this
        itemAnimator = DefaultItemAnimator()
        this@adapterAndManager.adapter = adapter
    }
}

/**
 * Below Lollipop nothing changes; from M the light-status-bar flag is added for dark icons, and
 * both branches lay content out behind the bar.
 */
fun Activity.makeStatusBarTransparent() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            } else {
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            statusBarColor = Color.TRANSPARENT
        }
    }
}

/**
 * The layout is inflated with a null root, and the resulting view replaces the toast's default
 * view.
 */
fun Activity.showCustomToast() {
    val view = layoutInflater.inflate(R.layout.custom_delete_toast,null)
    val toast = Toast(applicationContext)
    toast.apply {
        duration = Toast.LENGTH_SHORT
        setGravity(Gravity.CENTER_VERTICAL, 0 , 0)
        setView(view)
    }.show()
}


/**
 * Only a non-empty outputText is saved, with isSelected set to true; an empty inputText is stored
 * as is, and an empty output shows a prompt instead.
 */
fun Activity.markAsFavourite(
    inputText: String = "",
    outputText: String,
    inputFlagId: Int =0,
    outputFlagid: Int){
    if (outputText.isNotEmpty()) {
        FavouriteRepository(this).insertFavourite(
            FavouriteEntity(
                id = null,
                inputFlagId = inputFlagId,
                outputFlagId = outputFlagid,
                inputText = inputText,
                outputText = outputText,
                isSelected = true
            )
        )
        Toast.makeText(applicationContext, "added to favourite", Toast.LENGTH_SHORT).show()
    }else{
        Toast.makeText(applicationContext, "please enter some text", Toast.LENGTH_SHORT).show()

    }
}

/**
 * The cast assumes INPUT_METHOD_SERVICE returns an InputMethodManager, and the answer comes
 * entirely from isThisImeEnabled.
 */
fun Context.isKeyboardEnabled(): Boolean {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    return UncachedInputMethodManagerUtils.isThisImeEnabled(this, imm)
}
