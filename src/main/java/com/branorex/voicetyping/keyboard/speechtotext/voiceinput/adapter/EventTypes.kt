/*
 * Integer codes passed to onclick to say which button was tapped.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.adapter

object EventTypes {
    const val copy = 1
    const val share = 2
    const val speak = 3
    const val delete = 4
}
