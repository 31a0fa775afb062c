@file:JvmName("RemoteConfigDataKt")

package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.config

/**
 * Top-level accessor for the settings held by RemoteConfigData.
 */
fun getRemoteConfig(): RemoteAdSettings {
    return RemoteConfigData.remoteAdSettings;
}
