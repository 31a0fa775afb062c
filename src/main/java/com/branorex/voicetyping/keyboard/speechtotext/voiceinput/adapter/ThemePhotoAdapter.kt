/*
 * Shows saved keyboard themes, where position 0 is a tile for adding a new theme and each later
 * position shows one ThemeEntity. The host supplies data through setdata and reacts through the
 * callback fields. The new tile calls isNewItem and edit calls onUpdate, while delete asks for
 * confirmation before calling onDelete and removing the row. Apply writes the theme URI to shared
 * preferences only when this keyboard is the selected input method.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.adapter

import android.app.Activity
import android.app.Dialog
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import androidx.core.content.edit
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.R
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.databinding.ConversationAdLayoutBinding
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.databinding.NewSaveImageBinding
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.databinding.SaveImageItemsBinding
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb.entities.ThemeEntity
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.PrefKeys
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.getMyPreferences
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.isInputMethodSelected
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.showToast

import java.io.File

class ThemePhotoAdapter(val context: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the list from setdata by reference; when it is a MutableList, confirmed deletes remove
     * entries from it in place.
     */
    private var favoutriteList: List<ThemeEntity>? = null
    private var bindingNewItem: NewSaveImageBinding? = null
    private var bindingAd: ConversationAdLayoutBinding? = null
    private var bindingImageItem: SaveImageItemsBinding? = null

    /**
     * isNewItem, onDelete and onUpdate are invoked with ?., so leaving one unset makes its click
     * do nothing.
     */
    var isNewItem: (() -> Unit)? = null
    var onDelete: ((position: Int, item: ThemeEntity) -> Unit)? = null
    var onUpdate: ((position: Int, item: ThemeEntity) -> Unit)? = null
    var onClick: ((bitmap: File) -> Unit)? = null
    var currentNativeAd: NativeAd? = null

    companion object {
        const val VIEW_TYPE_NEW = 0
        const val VIEW_TYPE_ITEM = 2
    }


    /**
     * Any view type other than VIEW_TYPE_NEW gets a saved-theme row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_NEW -> {
                bindingNewItem = NewSaveImageBinding.inflate(context.layoutInflater)
                NewImageHolder(bindingNewItem!!)
            }

            else -> {
                bindingImageItem = SaveImageItemsBinding.inflate(context.layoutInflater)
                SavedImagesHolder(bindingImageItem!!)

            }
        }
    }


    override fun getItemCount(): Int {
        // Counts the new tile as one of the list's entries: a list of 3 yields the new tile plus
        // two themes.
        return favoutriteList?.size!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SavedImagesHolder) {
            favoutriteList?.let { list ->
                holder.binds(list[position])
            }

        } else if (holder is NewImageHolder) {
            holder.binds()
        } else if (holder is AdHolder) {
            holder.binds()
        }
    }

    fun isPurchased(): Boolean {
        return context.getMyPreferences().getBoolean(PrefKeys.userPurchased, false)
    }

    /**
     * Replaces the whole list and rebinds every row; the list is stored, not copied, so later
     * changes by the caller show up on the next bind.
     */
    fun setdata(imageList: List<ThemeEntity>) {
        favoutriteList = imageList
        notifyDataSetChanged()
    }

    /**
     * Returns the list itself, or null before setdata is called.
     */
    fun getCurrentList(): List<ThemeEntity>? {
        return favoutriteList
    }

    inner class NewImageHolder(private val binding: NewSaveImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun binds() {
            binding.root.setOnClickListener {
                isNewItem?.invoke()
            }
        }
    }

    inner class SavedImagesHolder(private val binding: SaveImageItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun binds(file: ThemeEntity) {
            // Glide loads the stored URI into the background image, showing the insert-image
            // drawable until the load finishes.
            Glide.with(context).load(file.URI)
                .placeholder(
                    ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.ic_insert_image,
                        context.theme
                    )
                )
                .into(binding.themeBg)




            binding.delete.setOnClickListener {
                // adapterPosition is read at click time, so it reflects earlier removals rather
                // than the position at bind time.
                showConformationDialog(adapterPosition, file)
            }

            binding.updateTheme.setOnClickListener {
                onUpdate?.invoke(adapterPosition, file)
            }

            binding.applyBtn.setOnClickListener {
                // Inside apply, isInputMethodSelected, getMyPreferences and showToast are all
                // called on the Activity.
                context.apply {
                    if(isInputMethodSelected()){
                        // The theme is applied only while this keyboard is chosen as the input
                        // method. commit() writes the URI and the flag synchronously before the
                        // toast is shown.
                        getMyPreferences().edit {putString(PrefKeys.keyboardThemeURI,file.URI)
                            putBoolean(PrefKeys.isKeyboardThemeSelected,true)
                            commit()
                        }
                        showToast("Theme applied successfully")
                    }else{
                        showToast("Please Enable Hindi keyboard First")
                    }
                }
            }
        }
    }

    inner class AdHolder(private val binding: ConversationAdLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun binds() {
        }
    }

    /**
     * Position 0 is always the "new" tile, so a list passed to setdata must reserve its first
     * entry for that tile. Every other position binds list[position] as a saved theme.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) VIEW_TYPE_NEW else VIEW_TYPE_ITEM
    }

    /**
     * Builds an untitled dialog from dialog_delete that cannot be cancelled, so only the cancel or
     * okay button closes it. The isFinishing checks keep a window from being shown for an Activity
     * that is closing. An IllegalArgumentException thrown while building or showing the dialog is
     * caught and printed.
     */
    fun showConformationDialog(adapterPosition: Int, item: ThemeEntity) {
        if (!context.isFinishing) {
            try {
                val dialog = Dialog(context)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                dialog.setCancelable(false)
                dialog.setContentView(R.layout.dialog_delete)
                dialog.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener {
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                }
                dialog.findViewById<TextView>(R.id.tv_okay)?.setOnClickListener {
                    // The host is told first, then the row is removed locally. Because of the
                    // cast, the in-memory list shrinks only if setdata received a MutableList,
                    // while notifyItemRemoved runs in both cases.
                    onDelete?.invoke(adapterPosition,item)
                    (favoutriteList as? MutableList<ThemeEntity>)?.removeAt(adapterPosition)
                    notifyItemRemoved(adapterPosition)
                    dialog.dismiss()
                }
                if (!context.isFinishing) dialog.show()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
    }

}
