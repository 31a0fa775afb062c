package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.dictionary

import retrofit2.Response

abstract class SafeApiRequest {
    /**
     * Returns null for a non-success status; network exceptions from call are not caught here.
     */
    suspend fun <T : Any> apiRequest(call: suspend () -> Response<T>): T? {
        val response = call.invoke()
        return if (response.isSuccessful) {
            response.body()!!
        } else {
            null
        }
    }
}
