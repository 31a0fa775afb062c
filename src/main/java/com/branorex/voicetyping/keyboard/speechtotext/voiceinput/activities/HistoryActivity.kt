/*
 * Lists saved transcription history in a vertical RecyclerView and lets the user copy, share,
 * speak or delete entries. On create it loads all chats through historyViewModel.getAllChat, and
 * only a non-empty result attaches the adapter, hides the placeholder and requests a small native
 * ad. The adapter reports user actions through two callbacks, onclick and deleteItem, which are
 * assigned right after the load is requested. A deletion goes through Coroutines.ioThenMain: the
 * repository row is removed first, then the adapter row.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.activities

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.adapter.EventTypes
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.adapter.HistoryAdapter
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.adsHelper.getHistoryNativeId
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.config.getRemoteConfig
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.databinding.ActivityHistoryBinding
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.copyText
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.isVisible
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.shareText
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.viewmodels.Coroutines

class HistoryActivity : BaseClass() {

    private val binding: ActivityHistoryBinding by lazy {
        ActivityHistoryBinding.inflate(layoutInflater)
    }

    private val historyAdapter by lazy {
        HistoryAdapter(this@HistoryActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.apply {
            actionBar.tvTitle.text = "History"
            actionBar.btnBack.isVisible(true)
            actionBar.btnBack.setOnClickListener { onBackPressed() }

            rvHistory.apply {
                // stackFromEnd false keeps the first entry at the top; fixed size tells
                // RecyclerView that adapter changes do not resize the list itself.
                layoutManager = LinearLayoutManager(this@HistoryActivity, LinearLayoutManager.VERTICAL, false).apply {
                    stackFromEnd = false
                }
                setHasFixedSize(true)
            }


            // An empty result changes nothing, so the adapter is never attached, the placeholder
            // keeps its layout state and no ad is requested.
            historyViewModel.getAllChat { data ->
                if (data.isNotEmpty()) {
                    historyAdapter.setData(data.toMutableList())

                    rvHistory.adapter = historyAdapter
                    placeHolderConv.isVisible(false)
                    handleNative(true)
                }
            }

            // Every action works on the entry's outputText; speak also passes outputLangCode so
            // speech uses the output language.
            historyAdapter.onclick = { eventType, data ->

                when (eventType) {
                    EventTypes.copy -> this@HistoryActivity.copyText(data.outputText)
                    EventTypes.share -> data.outputText.shareText(this@HistoryActivity)
                    EventTypes.speak -> speakText.speak(data.outputText,data.outputLangCode)
                }
            }

            // Any ongoing speech is stopped first; the delete runs only when position differs from
            // previousPosition.
            historyAdapter.deleteItem = { position,data->

                speakText.stopSpeaking()
                if (previousPosition != position) {


                    // The first block deletes the stored row by id; the second removes the same
                    // row from the adapter by position.
                    Coroutines.ioThenMain(
                        { historyViewModel.chatRepo.deleteById(data.id) },
                        {
                            historyAdapter.deleteItem(position)
                            // After the last entry goes, the placeholder returns and the ad
                            // container is hidden; the !! requires getCurrentList to be non-null.
                            if (historyAdapter.getCurrentList()?.isEmpty()!!) {
                                binding.placeHolderConv.isVisible(true)
                                binding.adContainer.isVisible(false)
                            }
                        }
                    )
                } else {
                    previousPosition = position

                }

            }
        }

    }

    /**
     * Loads a native ad into adContainer using the history ad id and the history_native
     * remote-config value; small defaults to false, but onCreate passes true.
     */
    internal fun handleNative(small: Boolean = false) {
        binding.apply {
            showNativeAd(
                adContainer,
                this@HistoryActivity.getHistoryNativeId(),
                getRemoteConfig().history_native.value,
                small
            )

        }
    }

}
