/*
 * Shows a chat-like RecyclerView of ConversationModel rows, picking a left bubble, right bubble or
 * native-ad layout from each row's type. getItemViewType maps the type to a view type,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it from dataList at
 * that position. Bubble button taps go out through the onclick and deleteItem callbacks, tagged
 * with EventTypes codes. Only the deleteItem function shortens the list. The ad row renders
 * whatever currentNativeAd holds when it is bound.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.nativead.NativeAd
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.R
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.adsHelper.NativeAdHandler
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.databinding.ChatLayoutLeftBinding
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.databinding.ChatLayoutRightBinding
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.databinding.ConversationAdLayoutBinding
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb.ViewTypes
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb.entities.ConversationModel

class ConversationAdapter(
    private val activity: Activity,
    private var dataList: MutableList<ConversationModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Bubble copy, share and speak buttons call this with an EventTypes code and the row's model;
     * while it is null, taps do nothing.
     */
    var onclick: ((eventType : Int, item:ConversationModel) -> Unit)? = null
    /**
     * Delete buttons call this with the holder's position at tap time; it removes nothing itself,
     * unlike the deleteItem function of the same name.
     */
    var deleteItem : ((itemPosition: Int, item:ConversationModel) -> Unit)? = null
    /**
     * Read only when an ad row is bound; if it is null, the ad container stays as inflated.
     */
    var currentNativeAd: NativeAd? = null
    /**
     * Time of the last accepted share or delete tap in any left bubble. It is one value shared by
     * all left rows, so a share on one row also blocks a delete on another for 1000 ms.
     */
    private var mLastClickTime: Long = 0


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The else branch is reached only for conversationViewRight, since getItemViewType returns
        // just the three ViewTypes values.
        return when (viewType) {
            ViewTypes.conversationViewLeft -> {
                val binding = ChatLayoutLeftBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ConversationViewHolderLeft(binding)
            }
            ViewTypes.nativeAdView -> {
                val binding = ConversationAdLayoutBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                NativeAdViewHolder(binding)
            }
            else -> {
                val binding = ChatLayoutRightBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ConversationViewHolderRight(binding)
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is NativeAdViewHolder -> holder.bind(dataList[position])
            is ConversationViewHolderLeft ->  holder.bind(dataList[position])
            is ConversationViewHolderRight ->  holder.bind(dataList[position])
        }
    }


    override fun getItemCount(): Int {
        return dataList.size
    }
    /**
     * itemPosition must be in 0 until size, or removeAt throws. The range notice rebinds the rows
     * that shifted up; deleting position 1 from 5 rows leaves 4 and refreshes positions 1 to 3.
     */
    fun deleteItem(itemPosition : Int){
        dataList.removeAt(itemPosition)
        notifyItemRemoved(itemPosition)
        notifyItemRangeChanged(itemPosition,dataList.size - itemPosition)

    }

    inner class ConversationViewHolderLeft(private val conversationLeftItemView: ChatLayoutLeftBinding) :
        RecyclerView.ViewHolder(conversationLeftItemView.root) {
        @SuppressLint("UnsafeOptInUsageError")
        fun bind(item: ConversationModel) {
            conversationLeftItemView.inputMsg.text = item.inputText
            conversationLeftItemView.outputMsg.text = item.outputText
            conversationLeftItemView.copyBtn.setOnClickListener {
                onclick?.invoke(EventTypes.copy,item)
            }
            conversationLeftItemView.shareBtn.setOnClickListener {
                // Ignore taps within a second of the previous one
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return@setOnClickListener
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                onclick?.invoke(EventTypes.share,item)

            }
            conversationLeftItemView.delBtn.setOnClickListener {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return@setOnClickListener
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                // adapterPosition is read at tap time, so it reflects earlier deletions; it can be
                // RecyclerView.NO_POSITION (-1) while the row is being removed.
                deleteItem?.invoke(adapterPosition,item)
            }
            conversationLeftItemView.speakBtn.setOnClickListener {
                onclick?.invoke(EventTypes.speak,item)
            }
        }
    }
    inner class ConversationViewHolderRight(private val conversationItemView: ChatLayoutRightBinding) :
        RecyclerView.ViewHolder(conversationItemView.root) {
        @SuppressLint("UnsafeOptInUsageError")
        fun bind(item: ConversationModel) {
            conversationItemView.inputMsg.text = item.inputText
            conversationItemView.outputMsg.text = item.outputText
            conversationItemView.copyBtn.setOnClickListener {
                onclick?.invoke(EventTypes.copy,item)
            }
            conversationItemView.shareBtn.setOnClickListener {
                onclick?.invoke(EventTypes.share,item)

            }
            // Unlike in the left bubble, share and delete taps here are not throttled.
            conversationItemView.delBtn.setOnClickListener {
                deleteItem?.invoke(adapterPosition,item)
            }
            conversationItemView.speakBtn.setOnClickListener {
                onclick?.invoke(EventTypes.speak,item)
            }
        }
    }
    override fun getItemViewType(position: Int): Int {
     // Any type other than right or ad, including unknown values, falls back to the left bubble.
     return   when(dataList[position].type){
            ViewTypes.conversationViewRight -> {
                ViewTypes.conversationViewRight
            }
            ViewTypes.nativeAdView -> {
                ViewTypes.nativeAdView
            }
            else -> {
                ViewTypes.conversationViewLeft
            }
        }
    }


    inner class NativeAdViewHolder(private val binding: ConversationAdLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The item is unused, so every ad row shows the same currentNativeAd.
         */
        fun bind(item: ConversationModel) {

            currentNativeAd?.let {
                NativeAdHandler.setAdView(
                    activity, binding.adContainer, R.layout.native_ad_small, it
                )
            }
        }
    }
    /**
     * Returns the adapter's own list, not a copy, so edits made through it bypass the notify
     * calls.
     */
    val currentList : MutableList<ConversationModel>
    get() =dataList
}
