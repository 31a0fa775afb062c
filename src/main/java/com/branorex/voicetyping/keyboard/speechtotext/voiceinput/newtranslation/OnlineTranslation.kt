package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.newtranslation

import android.net.Uri
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray

/**
 * Blocking call to the translation endpoint (the same request and answer format as the keyboard's
 * HindiIME.translateText). Callers run it off the main thread.
 */
object OnlineTranslation {

    /** The translation server's address; tests and the local start point it at the stand-in. */
    @JvmStatic
    var baseUrl = "https://translate.googleapis.com"

    /**
     * One client for all calls, so connections are pooled and reused between requests.
     */
    private val client = OkHttpClient()

    /**
     * Returns the translation of [text] from [from] into [to], or "0" when the request fails.
     * [mode] names the caller's kind of request and does not change the request.
     */
    @JvmStatic
    fun execute(mode: String, text: String, from: String, to: String): String {
        return try {
            // Only the text is trimmed and percent-encoded, for example "  good day " becomes
            // q=good%20day. The language codes go in as given.
            val url = baseUrl + "/translate_a/single?client=gtx" +
                    "&sl=" + from + "&tl=" + to + "&dt=t&q=" + Uri.encode(text.trim()) +
                    "&ie=UTF-8&oe=UTF-8"
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) return "0"
                // Element 0 of the answer holds one array per sentence, with the translation at
                // index 0. They are joined in order, so [["Hallo. ",…],["Welt",…]] gives "Hallo.
                // Welt".
                val segments = JSONArray(response.body!!.string()).getJSONArray(0)
                val result = StringBuilder()
                for (i in 0 until segments.length()) {
                    result.append(segments.getJSONArray(i).getString(0))
                }
                result.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            "0"
        }
    }
}
