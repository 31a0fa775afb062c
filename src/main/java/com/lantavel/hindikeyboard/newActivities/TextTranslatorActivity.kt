/*
 * Translates typed or spoken text between two languages chosen from a pair of spinners, then
 * shows, speaks, copies or shares the result. onCreate prepares the languages, the TextToSpeech
 * engine, the spinners and the click handlers. Spinner selections fill inputLangCode and
 * outputLangCode, which every translateWord call reads. A translation starts from the translate
 * button or from a speech result in onActivityResult, and the translated text comes back through
 * the text override, which displays and speaks it.
 */
package com.lantavel.hindikeyboard.newActivities

import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.lantavel.hindikeyboard.R
import com.lantavel.hindikeyboard.newActivities.common.ListenersActivity
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.Constants
import com.lantavel.hindikeyboard.utils.ExFuns.isAppActive
import com.lantavel.hindikeyboard.utils.ExFuns.isTextTranslatorActive
import com.lantavel.hindikeyboard.utils.ExFuns.setUp
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.LangTranslation

import de.hdodenhof.circleimageview.CircleImageView

class TextTranslatorActivity : ListenersActivity() {

    /**
     * Created in initilization with an empty init listener and shut down in onDestroy; the speak
     * button and text both hand it to speakText.
     */
    var tts: TextToSpeech? = null
    private val langTranslation = LangTranslation()
    /**
     * Both codes stay null until onItemSelected sets them from languagesList, and are passed as
     * they stand to every translateWord call.
     */
    private var inputLangCode: String? = null
    private var outputLangCode: String? = null
    private var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_text_translatory)
        showBanner()
        showIndexAd()
        setupLanguages()
        initilization()
        setupSpinners()
        clickListners()
    }

    override fun onResume() {
        super.onResume()
        isAppActive(true)
        isTextTranslatorActive(true)
        // Set on each resume and cleared in onPause.
        Constants.isTranslateActivte = true
    }

    private fun initilization() {
        tts = TextToSpeech(this) {}
    }

    private fun setupSpinners() {
        // Both spinners pass this activity twice to setUp; their selections arrive in
        // onItemSelected, which tells the two apart by parent id.
        findViewById<Spinner>(R.id.inputSpinner).setUp(this, this, 25)
        findViewById<Spinner>(R.id.outputSpinner).setUp(this, this, 15)
    }


    private fun clickListners() {

        findViewById<ImageView>(R.id.back_arrow).setOnClickListener {
            sendToIndex()
        }
        findViewById<ImageView>(R.id.copy).setOnClickListener {
            copyText(findViewById<TextView>(R.id.outputTextTranslator).text.toString())
            sendEventAnalytics("copy", "clicked")
        }
        findViewById<ImageView>(R.id.share).setOnClickListener {
            shareText(findViewById<TextView>(R.id.outputTextTranslator).text.toString())
            sendEventAnalytics("share", "clicked")
        }
        findViewById<ImageView>(R.id.speak).setOnClickListener {
            speakText(tts, findViewById<TextView>(R.id.outputTextTranslator).text.toString())
        }
        findViewById<ImageView>(R.id.translateBtn).setOnClickListener {
            // Only an empty field skips translation; the analytics event below is still sent on
            // every click.
            if (!TextUtils.isEmpty(findViewById<EditText>(R.id.inputTextTranslator).text.toString())) {
                langTranslation.translateWord(
                    this,
                    findViewById<EditText>(R.id.inputTextTranslator).text.toString(),
                    inputLangCode,
                    outputLangCode,
                    this
                )
            }
            sendEventAnalytics("translate", "clicked")
        }

    }

    /**
     * The same position indexes both Constants.flags and languagesList, so both must follow the
     * spinner's item order; picking position 3 in the input spinner shows flags[3] and sets
     * inputLangCode to languagesList[3].code. Any other parent id is ignored.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, rowId: Long) {
        when (parent?.id) {
            com.branorex.voicetyping.keyboard.speechtotext.voiceinput.R.id.inputSpinner -> {
                findViewById<CircleImageView>(R.id.inputFlag)
                    .setImageResource(Constants.flags[position])
                inputLangCode = languagesList[position].code
                sendEventAnalytics("input dropdown", "selected")
            }
            com.branorex.voicetyping.keyboard.speechtotext.voiceinput.R.id.outputSpinner -> {
                findViewById<CircleImageView>(R.id.outputFlag)
                    .setImageResource(Constants.flags[position])
                outputLangCode = languagesList[position].code
                sendEventAnalytics("output dropdown", "selected")
            }
        }
    }

    /**
     * Override of the text callback, with the activity passed to translateWord as its last
     * argument; the result replaces the output view, is read aloud through tts and logs a
     * completion event.
     */
    override fun text(translatedText: String?) {
        showClickAds(2)
        findViewById<TextView>(R.id.outputTextTranslator).text = translatedText
        speakText(tts, translatedText)
        sendEventAnalytics("translation", "complete")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK and non-null data is handled; the first entry of the
        // EXTRA_RESULTS list becomes the input text and is translated at once with the current
        // language codes.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            showClickAds(2)
            val array = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (array != null) {
                findViewById<EditText>(R.id.inputTextTranslator).setText(array[0])
                langTranslation.translateWord(
                    this,
                    findViewById<EditText>(R.id.inputTextTranslator).text.toString(),
                    inputLangCode,
                    outputLangCode,
                    this
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        Constants.isTranslateActivte = false
        isAppActive(false)
        isTextTranslatorActive(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        tts?.shutdown()
    }

    /**
     * Does not call super, so back goes through sendToIndex, the same path as the back arrow.
     */
    override fun onBackPressed() {
        sendToIndex()
    }
}
