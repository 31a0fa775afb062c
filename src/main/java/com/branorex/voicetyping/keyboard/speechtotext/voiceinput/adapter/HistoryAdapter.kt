/*
 * Lists HistoryModel entries in a RecyclerView, each shown with the left chat bubble layout. The
 * list arrives later through setData and is kept by reference; until then the adapter shows no
 * rows. Taps go out through onclick with EventTypes codes and through deleteItem with the row
 * position. The deleteItem function removes a row and renumbers the ones after it.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.nativead.NativeAd
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.R
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.adsHelper.NativeAdHandler
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.databinding.ChatLayoutLeftBinding
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.databinding.ConversationAdLayoutBinding
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb.entities.HistoryModel

class HistoryAdapter(
    private val activity: Activity,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onclick: ((eventType : Int, item: HistoryModel) -> Unit)? = null
    var deleteItem : ((itemPosition: Int, item: HistoryModel) -> Unit)? = null
    var showItem : ((itemPosition: Int, item: HistoryModel) -> Unit)? = null
    var currentNativeAd: NativeAd? = null
    /**
     * Null until setData is first called; getItemCount counts that as zero rows.
     */
    private var dataList: MutableList<HistoryModel>? = null
    private var mLastClickTime: Long = 0


    @SuppressLint("NotifyDataSetChanged")
    fun setData(dataList: MutableList<HistoryModel>) {
        this.dataList = dataList
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // viewType is ignored because getItemViewType is not overridden, so every row gets the
        // left bubble layout.
        val binding = ChatLayoutLeftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ConversationViewHolderLeft(binding)


    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is ConversationViewHolderLeft -> {
                dataList?.get(position)?.let { holder.bind(it) }
            }
        }
    }


    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }
    /**
     * itemPosition must be in 0 until size once data is set. Removing position 2 from 6 rows
     * rebinds positions 2 to 4 of the remaining 5.
     */
    fun deleteItem(itemPosition : Int){
        dataList?.removeAt(itemPosition)
        notifyItemRemoved(itemPosition)
        dataList?.let { notifyItemRangeChanged(itemPosition, it.size - itemPosition) }

    }


    inner class ConversationViewHolderLeft(private val conversationItemView: ChatLayoutLeftBinding) :
        RecyclerView.ViewHolder(conversationItemView.root) {
        @SuppressLint("UnsafeOptInUsageError")
        fun bind(item: HistoryModel) {
            conversationItemView.inputMsg.text = item.inputText
            conversationItemView.outputMsg.text = item.outputText
            conversationItemView.copyBtn.setOnClickListener {
                onclick?.invoke(EventTypes.copy,item)
            }
            conversationItemView.shareBtn.setOnClickListener {
                onclick?.invoke(EventTypes.share,item)

            }
            conversationItemView.delBtn.setOnClickListener {
                // adapterPosition is taken at tap time and may be NO_POSITION (-1) while the row
                // is leaving.
                deleteItem?.invoke(adapterPosition,item)
            }
            conversationItemView.speakBtn.setOnClickListener {
                onclick?.invoke(EventTypes.speak,item)
            }
        }
    }

    inner class NativeAdViewHolder(private val binding: ConversationAdLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: HistoryModel) {

            currentNativeAd?.let {
                NativeAdHandler.setAdView(
                    activity, binding.adContainer, R.layout.native_ad_small, it
                )
            }
        }
    }
    /**
     * Returns the held list itself, or null before setData.
     */
    fun getCurrentList() : MutableList<HistoryModel>?{
        return dataList
    }
}
