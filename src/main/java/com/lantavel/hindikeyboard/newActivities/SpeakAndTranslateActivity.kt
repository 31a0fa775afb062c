/*
 * Runs a two-sided spoken translation screen. Each side has a language spinner and a mic button. A
 * mic click records which side spoke in isRightMic and opens the speech dialog with that side's
 * code. The recognized phrase comes back in onActivityResult and is passed to LangTranslation with
 * the codes in that direction. The translation arrives in text(), which speaks it and appends a
 * conversation row. Row buttons arrive through onConversationActionCLick, which stores the row's
 * codes, flags and position so that ontextChange can retranslate an edited phrase and replace that
 * same row.
 */
package com.lantavel.hindikeyboard.newActivities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lantavel.hindikeyboard.R
import com.lantavel.hindikeyboard.adapters.ConversationAdapter
import com.lantavel.hindikeyboard.models.ConversationModel
import com.lantavel.hindikeyboard.newActivities.common.ListenersActivity
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.Constants
import com.lantavel.hindikeyboard.utils.ExFuns.adapterAndManager
import com.lantavel.hindikeyboard.utils.ExFuns.isAppActive
import com.lantavel.hindikeyboard.utils.ExFuns.markAsFavourite
import com.lantavel.hindikeyboard.utils.ExFuns.setUp
import com.lantavel.hindikeyboard.utils.ExFuns.showToast
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.LangTranslation

import java.util.ArrayList

/**
 * The activity passes itself as the spinner listener, the translation callback, the adapter's
 * action listener and the edit dialog's listener, so those results all come back through the
 * overrides below.
 */
class SpeakAndTranslateActivity : ListenersActivity() {
    private lateinit var langTranslation: LangTranslation
    private lateinit var conversationAdapter: ConversationAdapter
    private lateinit var tts: TextToSpeech

    /**
     * Set by the mic click before the speech dialog opens, then read in both onActivityResult and
     * text(); false means the left side spoke and left-to-right translation is used.
     */
    private var isRightMic: Boolean = false
    /**
     * Both codes are assigned only in onItemSelected, so a spinner selection callback must have
     * run before onActivityResult or text() reads them, or lateinit access throws.
     */
    private lateinit var leftLangCode: String
    private lateinit var rightLangCode: String
    lateinit var conversationList: MutableList<ConversationModel>
    /**
     * Adapter position of the row whose action was last tapped; ontextChange overwrites the list
     * entry at this index.
     */
    private var adapPos: Int? = null

    /**
     * Recognized phrase kept from onActivityResult until the asynchronous text() callback uses it
     * as the row's source text.
     */
    private var tranlateFromText: String? = null

    /**
     * Lazy lookups resolve on first access, which happens only after setContentView in onCreate.
     */
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recyclerView) }
    private val left_spinner by lazy { findViewById<Spinner>(R.id.left_spinner) }
    private val right_spinner by lazy { findViewById<Spinner>(R.id.right_spinner) }
    private val left_flag by lazy { findViewById<ImageView>(R.id.left_flag) }
    private val right_flag by lazy { findViewById<ImageView>(R.id.right_flag) }
    private val back_arrow by lazy { findViewById<ImageView>(R.id.back_arrow) }
    private val toFavourite by lazy { findViewById<ImageView>(R.id.toFavourite) }
    private val leftMic by lazy { findViewById<ImageView>(R.id.leftMic) }
    private val rightMic by lazy { findViewById<ImageView>(R.id.rightMic) }
    private val lang_swap by lazy { findViewById<ImageView>(R.id.lang_swap) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_speak_and_translate)
        showIndexAd()
        showBanner()
        setupLanguages()
        // Must run before setupRecyclerView, because the adapter it creates is what gets bound to
        // the list.
        initilization()

        setupRecyclerView()
        setupSpinner()
        clickListeners()


    }

    private fun initilization() {
        langTranslation = LangTranslation()
        conversationList = ArrayList()
        // The init listener ignores the engine status; the engine is released in onDestroy.
        tts = TextToSpeech(this) {}
        // The adapter is given the same list instance, so later adds and replacements followed by
        // a notify call show up without rebinding.
        conversationAdapter = ConversationAdapter(this, conversationList, this)
    }

    private fun setupRecyclerView() {
        // Cast to the generic ViewHolder adapter type that adapterAndManager accepts.
        recyclerView.adapterAndManager(conversationAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
    }

    private fun setupSpinner() {
        // initial language positions for the left and right spinners
        left_spinner.setUp(this, this, 25)
        right_spinner.setUp(this, this, 15)

    }


    private fun clickListeners() {
        back_arrow.setOnClickListener { sendToIndex() }
        toFavourite.setOnClickListener { startActivity(Intent(this, FavouriteActivity::class.java)) }

        leftMic.setOnClickListener {
            isRightMic = false
            // The spinner position indexes languagesList here and Constants.flags elsewhere, so
            // both rely on the spinner's item order.
            openSpeechToTextDialog(languagesList[left_spinner.selectedItemPosition].code)
            sendEventAnalytics("Speak and translate left mic", "clicked")
        }
        rightMic.setOnClickListener {
            isRightMic = true
            openSpeechToTextDialog(languagesList[right_spinner.selectedItemPosition].code)
            sendEventAnalytics("Speak and translate right mic", "clicked")

        }
        lang_swap.setOnClickListener { swapLang();
            sendEventAnalytics("Speak and translate swap button", "clicked")
        }

    }

    /**
     * Handles both spinners by view id. Because swapLang uses setSelection, a swap also comes
     * through here, and the stored codes and flags follow the new positions. Example: left 25 and
     * right 15 become left 15 and right 25, and each spinner then updates its own code.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (parent?.id) {
            R.id.left_spinner -> {
                left_flag.setImageResource(Constants.flags[position])
                leftLangCode = languagesList[position].code
                sendEventAnalytics("Speak and translate left spinner", "item selected")
            }
            R.id.right_spinner -> {
                right_flag.setImageResource(Constants.flags[position])
                rightLangCode = languagesList[position].code
                sendEventAnalytics("Speak and translate right spinner", "item selected")

            }
        }
    }

    private fun swapLang() {
        // Keep the left position first, because the next line overwrites it.
        val temp = left_spinner.selectedItemPosition
        left_spinner.setSelection(right_spinner.selectedItemPosition)
        right_spinner.setSelection(temp)
    }

    /**
     * Translation callback for mic input. The row records speaker flag, listener flag, source
     * text, translation, then source and target codes. For the right mic, that order is right then
     * left, matching the direction passed to translateWord. The flags are read from the spinners
     * when the callback fires, not when the user spoke.
     */
    override fun text(text: String?) {
        tts.speakText(text)
        if (isRightMic) {
            conversationList.add(
                ConversationModel(
                    Constants.flags[right_spinner.selectedItemPosition],
                    Constants.flags[left_spinner.selectedItemPosition],
                    tranlateFromText!!,
                    text!!,
                    rightLangCode,
                    leftLangCode
                )
            )
        } else {
            conversationList.add(
                ConversationModel(
                    Constants.flags[left_spinner.selectedItemPosition],
                    Constants.flags[right_spinner.selectedItemPosition],
                    tranlateFromText!!,
                    text!!,
                    leftLangCode,
                    rightLangCode
                )
            )
        }
        // The new row is always last. After the third add the size is 3, so position 2 is inserted
        // and scrolled to.
        conversationAdapter.notifyItemInserted(conversationList.size - 1)
        recyclerView.smoothScrollToPosition(conversationList.size - 1)
        sendEventAnalytics("Speak and translate translation", "successful")

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK and non-null data is handled; a cancelled dialog
        // leaves the conversation unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            showClickAds(2)
            val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            // Only the top recognition candidate is used.
            tranlateFromText = result?.get(0)

            if (isRightMic) {
                langTranslation.translateWord(
                    this,
                    tranlateFromText,
                    rightLangCode,
                    leftLangCode,
                    this
                )
            } else {
                langTranslation.translateWord(
                    this,
                    tranlateFromText,
                    leftLangCode,
                    rightLangCode,
                    this
                )
            }
        }
    }

    /**
     * A snapshot of the tapped row, taken on every action, so that ontextChange can rebuild that
     * row after the edit dialog returns.
     */
    private lateinit var adapterInputlangCode: String
    private lateinit var adapterOutputlangCode: String
    private var adapterInputFlagId: Int? = null
    private var adapterOutputFlagId: Int? = null

    override fun onConversationActionCLick(
        viewHolder: RecyclerView.ViewHolder,
        conversationModel: ConversationModel,
        viewId: Int
    ) {
        // The row's own views are looked up by id, so the toggle and icon changes affect only that
        // row.
        val conversationViewHolder = viewHolder as ConversationAdapter.ConversationViewHolder
        val word = conversationViewHolder.view.findViewById<TextView>(R.id.conv_input_text).text.toString().trim()
        val translatedWord = conversationViewHolder.view.findViewById<TextView>(R.id.conv_output_text).text.toString().trim()
        val favBtn = conversationViewHolder.view.findViewById<ImageView>(R.id.favourite)

        // Favourite state is read from the icon currently shown, not from the model, by comparing
        // the drawable's constantState with the selected icon.
        val areEqual = favBtn.drawable.constantState ==
                resources.getDrawable(R.drawable.ic_conv_fav_selected).constantState

        adapterInputlangCode = conversationModel.inputLangCode
        adapterOutputlangCode = conversationModel.outputLangCode
        adapterInputFlagId = conversationModel.inputFlagId
        adapterOutputFlagId = conversationModel.outputFlagId
        adapPos = conversationViewHolder.adapterPosition
        when (viewId) {
            R.id.conv_drop_down -> {
                // Toggles the detail section. Visible becomes gone with the down arrow; anything
                // else becomes visible with the selected arrow.
                if (conversationViewHolder.view.findViewById<LinearLayout>(R.id.linearLayout2).visibility == View.VISIBLE) {
                    conversationViewHolder.view.findViewById<LinearLayout>(R.id.linearLayout2).visibility = View.GONE
                    conversationViewHolder.view.findViewById<ImageView>(R.id.conv_drop_down).setImageResource(R.drawable.ic_conv_down_arrow)

                } else {
                    conversationViewHolder.view.findViewById<LinearLayout>(R.id.linearLayout2).visibility = View.VISIBLE
                    conversationViewHolder.view.findViewById<ImageView>(R.id.conv_drop_down).setImageResource(R.drawable.ic_conv_dropdown_selected)
                }
                sendEventAnalytics("Speak and translate drop down", "clicked")
            }
            R.id.edit -> {
               // The dialog starts from the row's current input text; the edited text comes back
               // through ontextChange.
               EditDialog(this, word, this).show()
                sendEventAnalytics("Speak and translate edit dialog", "open")


            }
            R.id.speaker -> {
                tts.speakText(translatedWord)
                sendEventAnalytics("Speak and translate speaker", "clicked")
            }
            R.id.favourite -> {
                // Saves the pair and switches the icon only when it is not yet selected, so a
                // second tap shows a toast instead of saving again.
                if (!areEqual) {
                    showClickAds(3)
                    this.markAsFavourite(
                        word,
                        translatedWord,
                        conversationModel.inputFlagId,
                        conversationModel.outputFlagId
                    )

                    conversationViewHolder.view.findViewById<ImageView>(R.id.favourite).setImageResource(R.drawable.ic_conv_fav_selected)
                    sendEventAnalytics("Speak and translate favourite button", "added to favourite")
                } else {
                    showToast("already favourite")
                }
            }
            R.id.share -> {
                shareText(translatedWord)
                sendEventAnalytics("Speak and translate share", "clicked")
            }
            R.id.copy -> {
                copyText(translatedWord)
                sendEventAnalytics("Speak and translate copy", "clicked")

            }

        }

    }

    /**
     * Retranslates edited text with the codes stored from the last tapped row. The result replaces
     * the entry at adapPos, is spoken, and only that row is refreshed.
     */
    override fun ontextChange(text: String) {
        langTranslation.translateWord(
            this,
            text,
            adapterInputlangCode,
            adapterOutputlangCode,
            object : LangTranslation.ITranslatedtext {
                override fun text(translatedText: String?) {
                    conversationList[adapPos!!] =
                        ConversationModel(adapterInputFlagId!!, adapterOutputFlagId!!, text, translatedText!!)
                    tts.speakText(translatedText)
                    conversationAdapter.notifyItemChanged(adapPos!!)
                    sendEventAnalytics("Speak and translate edit dialog traslation", "successful")

                }

            })

    }

    override fun onPause() {
        super.onPause()
        isAppActive(true)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the speech engine created in initilization.
        tts.shutdown()
    }

    /**
     * Back press goes to the same place as the back arrow.
     */
    override fun onBackPressed() {
        sendToIndex()
    }

}
