/*
 * Groups one RemoteAdDetails per ad placement into the object that Gson converts to and from the
 * remote config JSON. Each SerializedName fixes the JSON key, so renaming a property leaves the
 * stored format unchanged. Every parameter has a default, so Kotlin also generates a no-argument
 * constructor. Gson can then build the object from it, and any key missing from the JSON keeps
 * value 1.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.config

import com.google.gson.annotations.SerializedName

data class RemoteAdSettings(
    @SerializedName("appOpen") val appOpen: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("interstitial") val interstitial: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("translator_interstitial") val translator_interstitial: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("splashInterstitial") val splashInterstitial: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("keyboard_banner") val keyboard_banner: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("splash_native") val splash_native: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("index_native") val index_native: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("speak_translate_native") val speak_translate_native: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("text_translator_native") val text_translator_native: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("voice_translator_native") val voice_translator_native: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("dictionary_native") val dictionary_native: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("history_native") val history_native: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("keyboard_setting_native") val keyboard_setting_native: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("themes_native") val themes_native: RemoteAdDetails = RemoteAdDetails(),

)
