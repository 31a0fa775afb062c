/*
 * Runs the photo theme flow through its real screens. PhotoThemeActivity asks for image
 * permission, opens the picker and hands the picked file to UCropActivity. PhotoThemeActivity2
 * then saves the crop into the theme table, and the grid lists it and, through its apply button,
 * writes the keyboard theme preferences. Database reads and inserts go through the file-level
 * helpers on a joined background thread. Because the screens store and reload asynchronously, the
 * tests wait with waitUntil on the table or the adapter before asserting.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.activities.PhotoThemeActivity
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.activities.PhotoThemeActivity2
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.adapter.ThemePhotoAdapter
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb.entities.ThemeEntity
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb.repository.ThemeRepository
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.PrefKeys
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.getMyPreferences
import com.yalantis.ucrop.UCropActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import kotlin.concurrent.thread

/** The photo theme: pick, crop, save, list, apply to the keyboard; delete. */
@RunWith(AndroidJUnit4::class)
class PhotoThemeTest {

    private val app = ApplicationProvider.getApplicationContext<App>()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun pickedPhotoIsCroppedSavedListedAndApplied() {
        enableKeyboard(chosen = true)
        val photo = File(app.cacheDir, "gallery.png")
        photo.outputStream().use { Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        // The controller is kept so the grid can be paused and resumed later. The test expects
        // this to reload the list.
        val grid = Robolectric.buildActivity(PhotoThemeActivity::class.java).setup()
        val themes = grid.get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // past the picker's double-tap guard
        themes.findViewById<View>(R.id.tv_open_gallery)!!.performClick()
        val asked = shadowOf(themes).lastRequestedPermission
        // The first tap must ask for READ_MEDIA_IMAGES alone, through the system permission
        // activity.
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), asked.requestedPermissions.toList())
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(themes).nextStartedActivityForResult.intent.action)
        // A denial must start nothing. Only the later grant makes the same request code open the
        // picker.
        themes.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertNull(shadowOf(themes).nextStartedActivityForResult)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        themes.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val pick = shadowOf(themes).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(themes).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val crop = shadowOf(themes).nextStartedActivityForResult
        // UCropActivity is only created, and its result code and intent are handed back to the
        // grid as if it had finished.
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).create().get()
        shadowOf(themes).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)

        // The grid then starts PhotoThemeActivity2 with the crop. Saving finishes that screen at
        // once while the insert completes later, so the test waits on the table.
        val editor = Robolectric.buildActivity(PhotoThemeActivity2::class.java, shadowOf(themes).nextStartedActivity).setup().get()
        editor.findViewById<View>(R.id.btn_save)!!.performClick()
        assertTrue(editor.isFinishing)
        waitUntil { storedThemes().size == 1 }
        val cropped = storedThemes()[0].URI
        // The stored URI points at a non-empty file, so the cropped image was actually written.
        assertTrue(File(Uri.parse(cropped).path!!).length() > 0)

        grid.pause().resume() // back on the grid: "New" tile, then the saved theme
        val list = themes.findViewById<RecyclerView>(R.id.rvSavedImages)!!
        // Two rows, so position 1 below is the saved theme and not the first tile.
        waitUntil { (list.adapter as ThemePhotoAdapter).getCurrentList()?.size == 2 }
        screenshot(themes, "photo-themes")
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.applyBtn)!!.performClick()
        val prefs = getMyPreferences(app)
        // Apply must store the theme's URI and the selected flag together. A toast confirms it.
        assertEquals(cropped, prefs.getString(PrefKeys.keyboardThemeURI, null))
        assertTrue(prefs.getBoolean(PrefKeys.isKeyboardThemeSelected, false))
        assertEquals("Theme applied successfully", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun deleteAsksThenRemovesTheThemeAndClearsItOnlyIfApplied() {
        // Two themes are stored and the first is applied, so the two deletes cover both cases:
        // removing an unapplied theme and removing the applied one.
        addStoredTheme("file:///theme.png")
        addStoredTheme("file:///other.png")
        getMyPreferences(app).edit().putString(PrefKeys.keyboardThemeURI, "file:///theme.png")
            .putBoolean(PrefKeys.isKeyboardThemeSelected, true).commit()
        val grid = Robolectric.buildActivity(PhotoThemeActivity::class.java).setup()
        val themes = grid.get()
        val list = themes.findViewById<RecyclerView>(R.id.rvSavedImages)!!
        val adapter = list.adapter as ThemePhotoAdapter
        // Looks up the row by URI on every call because positions shift after a delete. It then
        // confirms in the dialog, since the click alone only asks.
        fun delete(uri: String) {
            val position = adapter.getCurrentList()!!.indexOfFirst { it.URI == uri }
            list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.delete)!!.performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_okay)!!.performClick()
        }
        // Three rows: the first tile plus both stored themes.
        waitUntil { adapter.getCurrentList()?.size == 3 }
        screenshot(themes, "photo-themes-delete")
        delete("file:///other.png")  // not the applied theme: it stays applied
        waitUntil { storedThemes().size == 1 }
        assertEquals("file:///theme.png", getMyPreferences(app).getString(PrefKeys.keyboardThemeURI, null))
        assertTrue(getMyPreferences(app).getBoolean(PrefKeys.isKeyboardThemeSelected, false))
        // The grid is reloaded, and the test expects two rows before the second delete.
        grid.pause().resume()
        waitUntil { adapter.getCurrentList()?.size == 2 }
        delete("file:///theme.png")

        // Deleting the last theme empties the table, and the screen must then show layout_main.
        waitUntil { storedThemes().isEmpty() && themes.findViewById<View>(R.id.layout_main)!!.visibility == View.VISIBLE }
        // Deleting the applied theme must store "" and false. The defaults null and true make a
        // missing key fail either check.
        assertEquals("", getMyPreferences(app).getString(PrefKeys.keyboardThemeURI, null))
        assertFalse(getMyPreferences(app).getBoolean(PrefKeys.isKeyboardThemeSelected, true))
    }
}

// Room refuses the main thread, which a Robolectric test runs on.
private fun themeRepository(): ThemeRepository = GlobalContext.get().get()

/**
 * Runs the query on a new thread and joins it. Because of the join, the caller reads the result
 * synchronously and the var is read only after the thread has written it.
 */
fun storedThemes(): List<ThemeEntity> {
    var themes: List<ThemeEntity> = emptyList()
    thread { themes = themeRepository().retriveAll() }.join()
    return themes
}

/**
 * The insert runs on a joined background thread, so the row is stored before the caller's next
 * line.
 */
fun addStoredTheme(uri: String) = thread { themeRepository().insertFavourite(ThemeEntity(1, uri)) }.join()
