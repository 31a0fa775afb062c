package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.dictionary

import java.io.IOException
import retrofit2.Response

abstract class SafeApiRequest {
    /**
     * Returns null for a non-success status or when the server cannot be reached.
     */
    suspend fun <T : Any> apiRequest(call: suspend () -> Response<T>): T? {
        val response = try { call.invoke() } catch (e: IOException) { return null }
        return if (response.isSuccessful) {
            response.body()!!
        } else {
            null
        }
    }
}
