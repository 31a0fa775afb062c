/*
 * Shared speech rate and pitch, read by TtsManager.speak on every call.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.tts

object TtsConstants {
    var speed = 0.7f
    var pitch = 1f
}
