/*
 * A two-way spoken conversation kept in the adapter's currentList. The list changes in three ways:
 * the stored chat loaded once in onCreate, each Success from the conversation view model's flow,
 * and a removal after a database delete finishes. Each microphone starts speech recognition with
 * its own request code and language code. onActivityResult maps the request code to a bubble type
 * and passes the text to translateText, whose result comes back through translationStateUi. The
 * language bar writes the chosen pair into four view model fields, and listen reads the codes from
 * them.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.activities

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.R
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.adapter.ConversationAdapter
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.adapter.EventTypes
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.adsHelper.getSpeakTranslateNativeId
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.config.getRemoteConfig
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.databinding.ActivitySpeakTranslateBinding
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb.ViewTypes
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.PrefKeys
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.copyText
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.isVisible
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.shareText
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.showToast
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.viewmodels.ConversationViewModel
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.viewmodels.ConversationViewModel.TranslationState
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.viewmodels.Coroutines
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Speak and translate: two people take turns, each at their own microphone of the language bar;
 * every turn becomes a bubble, kept in the database and shown again when the screen reopens.
 */
class SpeakTranslateActivity : BaseClass() {

    /**
     * Resolved through Koin and kept across configuration changes, so a pending translation
     * outlives rotation.
     */
    private val conversationViewModel: ConversationViewModel by viewModel()

    private val binding: ActivitySpeakTranslateBinding by lazy {
        ActivitySpeakTranslateBinding.inflate(layoutInflater)
    }

    private val conversationAdapter by lazy {
        ConversationAdapter(this@SpeakTranslateActivity, mutableListOf())
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.apply {
            actionBar.tvTitle.text = getString(R.string.speak_translate)
            actionBar.btnBack.isVisible(true)
            actionBar.btnBack.setOnClickListener { onBackPressed() }

            // pref!! throws if pref is null. With an empty language list, setUpLanguages returns
            // before calling onChange, so the view model keeps its initial codes and names.
            spinnerLayout.setUpLanguages(
                getLanguages.allLanguagesList ?: mutableListOf(), pref!!,
                PrefKeys.inputLangPositionChat, PrefKeys.outputLangPositionChat
            ) { input, output ->
                conversationViewModel.inputLangCode = input.languageCode
                conversationViewModel.inputLangName = input.languagename
                conversationViewModel.outputLangCode = output.languageCode
                conversationViewModel.outputLangName = output.languagename
            }
            // The request code tells which microphone the recognized words came from.
            spinnerLayout.micLeftIv.setOnClickListener { listen(chatLeft, conversationViewModel.inputLangCode) }
            // The right speaker is heard in the second language, the left one in the first.
            spinnerLayout.micRightIv.setOnClickListener { listen(chatRight, conversationViewModel.outputLangCode) }

            rvChat.setRvChat(this@SpeakTranslateActivity, conversationAdapter)
            // An empty stored chat leaves the list untouched and the placeholder visible.
            conversationViewModel.getAllChat { data ->
                if (data.isNotEmpty()) {
                    conversationAdapter.currentList.addAll(data)
                    conversationAdapter.notifyDataSetChanged()
                    // data is not empty here, so data.size - 1 is at least 0 and points at the
                    // newest bubble.
                    rvChat.scrollToPosition(data.size - 1)
                    placeHolderConv.isVisible(false)
                }
            }

            // Copy, share and speak all use the translated text, and speech uses that bubble's own
            // output language code.
            conversationAdapter.onclick = { eventType, item ->
                when (eventType) {
                    EventTypes.copy -> this@SpeakTranslateActivity.copyText(item.outputText)
                    EventTypes.share -> item.outputText.shareText(this@SpeakTranslateActivity)
                    EventTypes.speak -> speakText.speak(item.outputText, item.outputLangCode)
                }
            }
            // Speech stops first. The row is deleted off the main thread, then removed from the
            // adapter at the position captured at tap time, and the placeholder returns when the
            // last bubble is gone.
            conversationAdapter.deleteItem = { position, item ->
                speakText.stopSpeaking()
                Coroutines.ioThenMain(
                    { conversationViewModel.chatRepo.deleteById(item.id) },
                    {
                        conversationAdapter.deleteItem(position)
                        if (conversationAdapter.currentList.isEmpty()) placeHolderConv.isVisible(true)
                    }
                )
            }
        }

        lifecycleScope.launchWhenStarted {
            // Collected only while started, like the other screens, so list and scroll changes
            // land on a visible RecyclerView.
            conversationViewModel.translationStateUi.collect { state ->
                when (state) {
                    is TranslationState.Success -> {
                        val list = conversationAdapter.currentList
                        // A recreated screen is handed the last bubble again; it is already listed.
                        if (list.none { it.id == state.translationResult.id }) {
                            list.add(state.translationResult)
                            // The item was just appended, so list.size - 1 is its index.
                            conversationAdapter.notifyItemInserted(list.size - 1)
                            binding.rvChat.scrollToPosition(list.size - 1)
                            binding.placeHolderConv.isVisible(false)
                        }
                    }
                    is TranslationState.Error -> showToast(this@SpeakTranslateActivity, state.message)
                    else -> {}
                }
            }
        }

        showNativeAd(
            binding.adContainer,
            getSpeakTranslateNativeId(),
            getRemoteConfig().speak_translate_native.value,
            true
        )
    }

    /**
     * The request code mic comes back in onActivityResult as requestCode and picks the direction
     * there.
     */
    private fun listen(mic: Int, languageCode: String) {
        try {
            @Suppress("DEPRECATION")
            startActivityForResult(speechIntent(languageCode), mic)
        } catch (e: ActivityNotFoundException) {
            showToast(this, getString(R.string.speech_not_available))
        }
    }

    /**
     * The left microphone is the first language's speaker: their words go from the first language
     * into the second and show as the right bubble (type 1); the right microphone's go the other
     * way and show as the left bubble.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val text = data.recognizedText()
        // A cancelled recognition or one with no phrase is ignored.
        if (resultCode != RESULT_OK || text == null) return
        // Request codes other than the two microphones' fall through the when and do nothing.
        when (requestCode) {
            chatLeft -> conversationViewModel.translateText(text, ViewTypes.conversationViewRight)
            chatRight -> conversationViewModel.translateText(text, ViewTypes.conversationViewLeft)
        }
    }
}
