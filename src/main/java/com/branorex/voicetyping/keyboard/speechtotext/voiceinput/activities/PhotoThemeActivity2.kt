/*
 * Shows an image passed in through intent extras, lets the user pick a replacement from the
 * gallery and crop it, then stores the resulting URI as a theme. init reads the extras, sets up
 * the action bar and loads the starting image, and finishes the activity when there are no extras.
 * A gallery pick is handed to PhotoThemeActivity.startCrop, and a successful crop result arriving
 * in onActivityResult replaces image. saveData then writes image through ThemeViewModel, either as
 * an update to PrefKeys.themeEntity or as a new ThemeEntity.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.R
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.databinding.ActivityPhotoTheme2Binding
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb.entities.ThemeEntity
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.PrefKeys
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.isVisible
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.showToast
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.viewmodels.ThemeViewModel
import com.yalantis.ucrop.UCrop
import org.koin.androidx.viewmodel.ext.android.viewModel

class PhotoThemeActivity2 : BaseClass() {
    /**
     * Inflated on first access, which is the setContentView call in onCreate, so every later view
     * lookup shares this one instance.
     */
    private val binding: ActivityPhotoTheme2Binding by lazy {
        ActivityPhotoTheme2Binding.inflate(LayoutInflater.from(this))
    }
    private val themeViewModel: ThemeViewModel by viewModel()
    /**
     * Set from the extras; it picks the save button label and decides between update and insert in
     * saveData.
     */
    var isUpdate: Boolean = false
    /**
     * Starts as the URI from the extras and is replaced by each successful crop; saveData stores
     * its string form.
     */
    var image: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        init()
    }

    private fun init() {
        intent.extras?.let { bundle ->
            Log.e("TAG", "onCreate: bundle is not  null")
            image = Uri.parse(bundle.getString(PrefKeys.editImage))
            isUpdate = bundle.getBoolean(PrefKeys.isUpdatingImage)
            binding.apply {
                actionBar.apply {
                    tvTitle.text = "Crop Photo"
                    btnBack.isVisible(true)
                    btnBack.setOnClickListener {
                        onBackPressed()
                    }
                    btnSave.isVisible(true)

                    if (isUpdate) {
                        btnSave.text = "update"
                    } else {
                        btnSave.text = "save"
                    }
                    btnSave.setOnClickListener {
                        saveData()
                    }
                }

                binding.replaceImage.setOnClickListener {
                    val intent = Intent(Intent.ACTION_PICK)
                    intent.type = "image/*"
                    activityResult.launch(intent)
                }

                // The bitmap is decoded synchronously through the content resolver before Glide
                // loads it, with ic_insert_image as the placeholder.
                image?.let {
                    @Suppress("DEPRECATION")
                    val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, it)
                    Glide.with(this@PhotoThemeActivity2).load(bitmap)
                        .placeholder(
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.ic_insert_image,
                                theme
                            )
                        )
                        .into(binding.editImage)
                }
            }
        } ?: run {
            // Without extras there is no image to edit, so the screen closes immediately.
            finish()
            Log.e("TAG", "onCreate: bundle is   null")
        }
    }

    /**
     * Registered in a property initializer so registration happens during construction, before the
     * activity is started, as the Activity Result API requires.
     */
    val activityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            if (data != null) {
                val selectedImageUri: Uri? = data.data
                selectedImageUri?.let {
                    // The crop itself is launched elsewhere; its outcome is expected back in
                    // onActivityResult under UCrop.REQUEST_CROP.
                    PhotoThemeActivity.startCrop(it, this)
                }
            } else {
                // Only a RESULT_OK with no data intent reaches this toast; a cancelled pick is
                // ignored silently.
                Toast.makeText(this, "Cannot retrieve selected image", Toast.LENGTH_SHORT).show()
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Success needs the crop request code and a data intent.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP && data != null) {
            handleCropResult(data)
        }
        // The error check ignores the request code, and data may be null when passed on.
        if (resultCode == UCrop.RESULT_ERROR) {
            PhotoThemeActivity.handleCropError(data, this)
        }
    }

    private fun handleCropResult(result: Intent) {
        val resultUri = UCrop.getOutput(result)
        if (resultUri != null) {
            // Keeping the cropped URI here is what makes saveData store the crop instead of the
            // original image.
            this.image = resultUri
            binding.editImage.setImageURI(resultUri)
        } else {
            showToast(this, "Cannot retrieve cropped image")
        }
    }

    private fun saveData() {
        if (isUpdate) {
            // In update mode the entity being edited comes from PrefKeys, and its URI is
            // overwritten in place before updateNode.
            val themeEntity = PrefKeys.themeEntity
            themeEntity?.also {
                it.URI = image.toString()
            }
            themeViewModel.updateNode(themeEntity)
            showToast(this, "Update Successfully")
        } else {
            // New rows are built with the literal 1 as the first constructor argument.
            themeViewModel.insertData(ThemeEntity(1, image.toString()))
            showToast(this, "Saved Successfully")
        }
        // The screen is left right after the data is handed to the view model.
        onBackPressed()
    }
}
