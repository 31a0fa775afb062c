/*
 * Small Android helpers used across the app: shared preferences under the package name, toasts,
 * snackbars, view visibility, starting activities, share, copy and e-mail intents, network and
 * keyboard checks, and storage permission. The purchase and theme flags are read from the
 * preferences file that getMyPreferences opens, keyed by PrefKeys. The permission set chosen by
 * Android version feeds both the check and the request.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.R
import com.google.android.material.snackbar.Snackbar

/**
 * App-wide helpers. Some callers use them as extensions, others pass the context first: where both
 * forms are called, the extension form carries its own JVM name.
 */
fun getMyPreferences(context: Context): SharedPreferences =
    context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

@JvmName("getMyPreferencesOf")
fun Context.getMyPreferences(): SharedPreferences = getMyPreferences(this)

fun View.isVisible(visible: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view also gives up its space in the layout.
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun showToast(context: Context, msg: String) {
    // The application context is used so the toast keeps no reference to an activity.
    Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT).show()
}

@JvmName("showToastOf")
fun Context.showToast(msg: String) = showToast(this, msg)

fun Context.openActivity(activity: Class<*>, extras: Bundle.() -> Unit = {}) {
    val intent = Intent(this, activity)
    // extras runs with a fresh Bundle as its receiver, as in openActivity(X::class.java) {
    // putString("k", "v") }; with the default empty lambda the intent carries an empty bundle.
    intent.putExtras(Bundle().apply(extras))
    startActivity(intent)
}

fun privacyPolicy(context: Context) {
    // startActivity throws when no installed app can open the link, and the catch turns that into
    // a toast.
    try {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.privacy_policy_link)))
        )
    } catch (e: Exception) {
        showToast(context, "No browser found.")
    }
}

fun isNetworkAvailable(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // activeNetwork is null when no network is up, and getNetworkCapabilities then returns null,
    // so the function returns false; otherwise a network counts when it reports internet
    // capability.
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

@JvmName("isNetworkAvailableOf")
fun Context.isNetworkAvailable(): Boolean = isNetworkAvailable(this)

/** True when this app's keyboard is the one chosen in the system's input-method picker. */
fun isInputMethodSelected(context: Context): Boolean {
    val current = Settings.Secure.getString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
    // DEFAULT_INPUT_METHOD holds a component id such as "pkg/.Service"; only the part before the
    // slash is compared with this package, so any input method of this app counts.
    return current != null && current.substringBefore('/') == context.packageName
}

@JvmName("isInputMethodSelectedOf")
fun Context.isInputMethodSelected(): Boolean = isInputMethodSelected(this)

fun isAlreadyPurchased(context: Context): Boolean =
    getMyPreferences(context).getBoolean(PrefKeys.userPurchased, false)

@JvmName("isAlreadyPurchasedOf")
fun Context.isAlreadyPurchased(): Boolean = isAlreadyPurchased(this)

fun isKeyboardTheme(context: Context): Boolean =
    getMyPreferences(context).getBoolean(PrefKeys.isKeyboardThemeSelected, false)

fun log(msg: String) {
    Log.d("HindiKeyboard", msg)
}

fun Context.copyText(text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The clip carries the label "text"; the toast confirms the copy after the clip is set.
    clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    showToast(this, "Text copied.")
}

fun String.shareText(context: Context) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, this@shareText)
    }
    // createChooser shows the app picker on every share instead of using a remembered default.
    context.startActivity(Intent.createChooser(intent, "Share via"))
}

fun sendEmail(context: Context, text: String) {
    // The bare mailto: URI limits ACTION_SENDTO to e-mail apps; the recipient comes from
    // EXTRA_EMAIL.
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
        putExtra(Intent.EXTRA_EMAIL, arrayOf(context.getString(R.string.feedback_email)))
        putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) + " feedback")
        putExtra(Intent.EXTRA_TEXT, text)
    }
    try {
        context.startActivity(intent)
    } catch (e: Exception) {
        showToast(context, "No e-mail app found.")
    }
}

fun showSnack(binding: ViewBinding, msg: String) {
    Snackbar.make(binding.root, msg, Snackbar.LENGTH_LONG).show()
}

/** Android 13 (API 33) and later grant images through READ_MEDIA_IMAGES alone, older ones through storage. */
private val storagePermissions: Array<String>
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
    else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

/**
 * Only the first permission in the set is checked: READ_MEDIA_IMAGES on API 33 and later,
 * READ_EXTERNAL_STORAGE below that.
 */
fun hasStoragePermission(context: Context): Boolean =
    ContextCompat.checkSelfPermission(context, storagePermissions[0]) ==
            PackageManager.PERMISSION_GRANTED

/**
 * The user's answer reaches the activity's onRequestPermissionsResult with this requestCode.
 */
fun requestStoragePermission(activity: Activity, requestCode: Int) {
    ActivityCompat.requestPermissions(
        activity,
        storagePermissions,
        requestCode
    )
}
