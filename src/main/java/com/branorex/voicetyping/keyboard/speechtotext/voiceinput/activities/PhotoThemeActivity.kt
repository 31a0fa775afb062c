/*
 * Lets the user pick a gallery image, crop it with UCrop and hand the cropped file to
 * PhotoThemeActivity2, and shows the saved themes in a grid where each can be deleted or
 * re-cropped. Control goes from the gallery button through a storage permission check to
 * pickFromGallery, then startForResult, then startCrop or startUpdating, then onActivityResult and
 * handleCropResult. The companion flag isUpdatingImg is set when a crop starts and read when its
 * result arrives, so it decides whether PhotoThemeActivity2 is told to create or update. The grid
 * is reloaded in onResume, so changes made elsewhere appear when the user comes back.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.activities

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.net.Uri.fromParts
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.adapter.ThemePhotoAdapter
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.adsHelper.AppOpenHandler
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.adsHelper.getThemesNativeId
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.config.getRemoteConfig
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.databinding.ActivityPhotoThemeBinding
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb.entities.ThemeEntity
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.PrefKeys
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.PrefKeys.editImage
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.PrefKeys.isKeyboardThemeSelected
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.PrefKeys.isUpdatingImage
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.PrefKeys.keyboardThemeURI
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.getMyPreferences
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.hasStoragePermission
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.isKeyboardTheme
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.isVisible
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.log
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.requestStoragePermission
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.showSnack
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.showToast
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.viewmodels.ThemeViewModel
import com.yalantis.ucrop.UCrop
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class PhotoThemeActivity : BaseClass() {

    /**
     * Request code passed to requestStoragePermission and matched again in
     * onRequestPermissionsResult; any other code is ignored there.
     */
    private val requestPermissionMediaCode = 101
    private val themeViewModel: ThemeViewModel by viewModel()
    private val binding: ActivityPhotoThemeBinding by lazy {
        ActivityPhotoThemeBinding.inflate(LayoutInflater.from(this))
    }
    /**
     * A picked image's content URI goes straight to startCrop, and a result with no URI shows a
     * toast. A non-OK result only restores the app-open flag.
     */
    private val startForResult = registerForActivityResult(
        StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.data?.let { startCrop(it, this) }
                ?: showToast(this, "Cannot retrieve selected image")
        }
        // pickFromGallery turned the app-open flag off before leaving. It is switched back on one
        // second later whatever the result, so the re-enable comes after the activity is back in
        // front.
        Handler(Looper.getMainLooper()).postDelayed({ AppOpenHandler.showAppOpen = true }, 1000)

    }
    /**
     * Handles the return from the app settings screen, which always reports a cancel. The picker
     * opens again only if read storage is now granted.
     */
    private var resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (ContextCompat.checkSelfPermission(
                    this@PhotoThemeActivity,
                    READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                pickFromGallery()
            }
        }
    /**
     * Created in onCreate; getData writes to it, which is sound because onResume always follows
     * onCreate.
     */
    private lateinit var adaptor: ThemePhotoAdapter
    /**
     * Holds the loaded themes with a "New" placeholder inserted at index 0.
     */
    private var favoutriteList: MutableList<ThemeEntity>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.actionBar.tvTitle.text = "Keyboard Theme"
        binding.actionBar.btnBack.isVisible(true)
        binding.actionBar.btnBack.setOnClickListener {
            onBackPressed()
        }
        binding.tvOpenGallery.setOnClickListener {
            if (hasStoragePermission(this)) {
                pickFromGallery()
                log("onCreate: hasStoragePermission")
            } else {
                requestStoragePermission(this, requestPermissionMediaCode)
                log("onCreate: requestStoragePermission")
            }
        }
        // Two columns, where position 0 (the "New" tile) spans both. For example, five entries
        // give one full-width row and then two rows of two.
        val manager = GridLayoutManager(applicationContext, 2)
        manager.orientation = GridLayoutManager.VERTICAL
        manager.spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position == 0) {
                    2
                } else {
                    1
                }
            }
        }
        binding.rvSavedImages.layoutManager = manager
        adaptor = ThemePhotoAdapter(this)
        // The "New" tile calls pickFromGallery directly, with no permission check.
        adaptor.isNewItem = {
            pickFromGallery()
        }

        // If the deleted theme is the active keyboard theme, the stored theme URI is cleared and
        // the selected flag is reset before the row is deleted. The list is then reloaded, so the
        // "New" placeholder is added again to the fresh data.
        adaptor.onDelete = { position: Int, modal: ThemeEntity ->
            if (isKeyboardTheme(this) && getMyPreferences(this).getString(keyboardThemeURI, "") == modal.URI) {
                val editor = getMyPreferences(this).edit()
                editor.putString(keyboardThemeURI, "")
                editor.putBoolean(isKeyboardThemeSelected, false)
                editor.apply()
                editor.apply()
            }
            themeViewModel.deleteNode(modal)
            getData()

        }

        // Stores the entity in PrefKeys.themeEntity before cropping. startUpdating sets
        // isUpdatingImg to true, so the crop result is sent on as an update of this theme.
        adaptor.onUpdate = { position: Int, modal: ThemeEntity ->
            PrefKeys.themeEntity=modal
            startUpdating(Uri.parse(modal.URI), this)
        }
        binding.rvSavedImages.adapter = adaptor
    }

    /**
     * Reloads every time the activity resumes, so rows added or edited in PhotoThemeActivity2 show
     * on return.
     */
    override fun onResume() {
        super.onResume()
        getData()
    }

    /**
     * Loads asynchronously through the view model's callback. A non-empty result shows the grid
     * and the native ad; an empty one shows layoutMain and hides both the grid and the ad
     * container.
     */
    private fun getData() {
        themeViewModel.getAllTheme { alldata ->
            if (alldata.isNotEmpty()) {
                binding.layoutMain.isVisible(false)
                binding.rvSavedImages.isVisible(true)

                // The returned list is cast and changed in place, so the placeholder is added to
                // the view model's list object itself.
                favoutriteList = alldata as MutableList<ThemeEntity>
                favoutriteList?.add(0, ThemeEntity(0, "New"))
                adaptor.setdata(favoutriteList!!)
                showNativeAd(
                    binding.adContainer,
                    this@PhotoThemeActivity.getThemesNativeId(),
                    getRemoteConfig().themes_native.value,
                    true
                )
            } else {
                binding.layoutMain.isVisible(true)
                binding.rvSavedImages.isVisible(false)
                binding.adContainer.isVisible(false)
            }
        }
    }

    /**
     * Ignores calls within 1000 ms of the last accepted one. With taps at 5000 ms, 5400 ms and
     * 6100 ms, only the first and third open the picker.
     */
    private fun pickFromGallery() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        // App-open ads are off while the external picker is in front; startForResult's callback
        // turns them back on.
        AppOpenHandler.showAppOpen = false
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        startForResult.launch(intent)
    }

    /**
     * UCrop.start(activity) delivers its result here under UCrop.REQUEST_CROP. A cancel is dropped
     * and an error goes to handleCropError. Otherwise the output goes to handleCropResult, using
     * the flag set by whichever of startCrop or startUpdating ran last.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        log("onActivityResult: $requestCode =-> $resultCode")
        if (resultCode == RESULT_CANCELED) {
            return  //Don't care
        }
        if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == UCrop.RESULT_ERROR) {
                handleCropError(data, this)
            } else if (data != null)
                handleCropResult(data, isUpdatingImg)
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == requestPermissionMediaCode) {
            // An empty result array comes back when the permission request was interrupted.
            if (grantResults.isEmpty()) {
                showSnack(binding, "Permission Denied")
            } else if (grantResults.size == 2) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    pickFromGallery()
                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED && grantResults[1] == PackageManager.PERMISSION_DENIED) {
                    // When both permissions are denied, the dialog sends the user to this app's
                    // settings page. On return, resultLauncher opens the picker if read storage is
                    // now granted.
                    AlertDialog.Builder(this)
                        .setTitle("Permission Denied")
                        .setMessage("Please enable Permission From Setting To continue our services")
                        .setPositiveButton("open settings") { dialog, which ->
                            val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
                            // A "package:" URI naming this app, so the settings screen opens on
                            // its details page.
                            val uri = fromParts("package", packageName, null)
                            intent.data=uri
                            resultLauncher.launch(intent)
                        }
                        .setNegativeButton(android.R.string.no, null)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show()
                }
            } else if (grantResults.size == 1) {
                // A single denied entry is only logged; no message is shown.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickFromGallery()
                }
                log("onRequestPermissionsResult: 1")

            } else {
                showSnack(binding, "Permission Denied")
            }
        }

    }


    /**
     * Both branches send the cropped URI under editImage and differ only in the isUpdatingImage
     * extra. A null UCrop output shows a toast and starts nothing.
     */
    private fun handleCropResult(result: Intent, flag: Boolean) {
        val resultUri = UCrop.getOutput(result)
        log("handleCropResult: $resultUri | $flag")
        if (resultUri != null && flag) {
            val intent = Intent(this,PhotoThemeActivity2::class.java)
            val bundle = Bundle()
            bundle.putString(editImage, resultUri.toString())
            bundle.putBoolean(isUpdatingImage, true)
            intent.putExtras(bundle)
            startActivity(intent)
        } else if (resultUri!=null) {
            val intent = Intent(this,PhotoThemeActivity2::class.java)
            val bundle = Bundle()
            bundle.putString(editImage, resultUri.toString())
            bundle.putBoolean(isUpdatingImage, false)
            intent.putExtras(bundle)
            startActivity(intent)
        }else showToast(this, "Cannot retrieve cropped image")
    }

    /**
     * isUpdatingImg is static, so it keeps its value across instances. It stays valid only while a
     * single crop is in progress.
     */
    companion object {
        private const val SAMPLE_CROPPED_IMAGE_NAME = "SampleCropImage"
        var isUpdatingImg = false
        fun startCrop(uri: Uri, activity: Activity) {
            // The current millisecond time is in the name, so each crop writes a new file in
            // cacheDir, such as SampleCropImage_<millis>.png, and never overwrites an earlier
            // crop.
            val destinationFileName = SAMPLE_CROPPED_IMAGE_NAME + "_" + System.currentTimeMillis() + ".png"
            isUpdatingImg = false
            val file = File(activity.cacheDir, destinationFileName)
            log("startCrop: $uri ==> ${file.absolutePath}")
            UCrop.of(uri, Uri.fromFile(file))
                .start(activity)
        }
        /**
         * Same as startCrop except that it sets the flag to true, which marks the coming crop
         * result as an update.
         */
        fun startUpdating(uri: Uri, activity: Activity) {
            val destinationFileName = (SAMPLE_CROPPED_IMAGE_NAME + "_" + System.currentTimeMillis() + ".png")
            isUpdatingImg = true
            val file = File(activity.cacheDir, destinationFileName)
            log("startUpdating: $uri ==> ${file.absolutePath}")
            UCrop.of(uri, Uri.fromFile(file))
                .start(activity)
        }

        /**
         * A null intent, or an error with no message, falls back to the generic text, which is
         * then both logged and shown as a toast.
         */
        fun handleCropError(result: Intent?, context: Context) {
            val cropError = if (result != null) UCrop.getError(result) else null
            val errorMessage = cropError?.message ?: "Something went wrong, Please try again"
            log("handleCropError: $errorMessage")
            showToast(context, errorMessage)
        }


    }
}
