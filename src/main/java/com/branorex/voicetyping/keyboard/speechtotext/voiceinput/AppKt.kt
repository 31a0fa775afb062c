package com.branorex.voicetyping.keyboard.speechtotext.voiceinput

import android.app.Application

/**
 * Does nothing unless the receiver is App and appOpenAd was created; a failed construction makes
 * this a no-op.
 */
fun Application.loadAppOpenAd() {
    if (this is App) {
        appOpenAd?.fetchAd()

    }
}
