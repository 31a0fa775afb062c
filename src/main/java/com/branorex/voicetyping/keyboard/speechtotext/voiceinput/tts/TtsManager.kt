/*
 * Speaks text with Android's TextToSpeech engine, created once at construction; each speak call
 * stops current speech, applies the TtsConstants rate and pitch, sets the language, then plays the
 * text.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.tts

import android.app.Application
import android.speech.tts.TextToSpeech
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.showToast
import java.util.Locale

open class TtsManager(var context: Application) {
    private var tts: TextToSpeech? = null

    init {
        // The engine starts asynchronously; English is set only after the callback reports a
        // status other than ERROR.
        tts = TextToSpeech(context) { status ->
            if (status != TextToSpeech.ERROR) {
                tts?.language = Locale("en")
            }
        }
    }

    fun speak(
        text: String,
        languageCode: String = "en",
    ) {
        stopSpeaking()
        if (text.length > 0) {
            val tts = tts
            if (tts != null) {
                tts.setSpeechRate(TtsConstants.speed)
                tts.setPitch(TtsConstants.pitch)
                val result = tts.setLanguage(Locale(languageCode))
                // If the language data is missing or unsupported, nothing is spoken and no message
                // is shown.
                if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
                    tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "")
                }
            }
        } else {
            showToast(context, "Text not found.")
        }
    }

    fun stopSpeaking() {
        if (tts != null && tts!!.isSpeaking) {
            tts!!.stop()
        }
    }
}
