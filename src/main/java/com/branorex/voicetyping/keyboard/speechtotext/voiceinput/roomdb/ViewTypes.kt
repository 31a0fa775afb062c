/*
 * Integer tags for row layouts; ConversationModel stores one in its type column.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb

object ViewTypes {

    const val conversationViewRight = 1
    const val conversationViewLeft = 2
    const val nativeAdView = 3
}
