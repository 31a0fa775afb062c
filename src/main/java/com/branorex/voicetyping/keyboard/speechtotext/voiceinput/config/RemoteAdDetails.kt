/*
 * One ad placement's remote setting, a single integer defaulting to 1.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.config

import com.google.gson.annotations.SerializedName

data class RemoteAdDetails(
    @SerializedName("value") val value: Int = 1
)
