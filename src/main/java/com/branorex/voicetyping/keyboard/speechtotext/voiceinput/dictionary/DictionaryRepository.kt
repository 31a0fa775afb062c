/*
 * Fetches a word's dictionary entries, URL-encoding it first so "ice cream" is requested as
 * "ice%20cream"; failures yield null.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.dictionary

import android.net.Uri
import com.lantavel.SpellChecker.dictionary.dictionarymodel.BaseModelDictionary

class DictionaryRepository(private val api: DictionaryApi) : SafeApiRequest() {
    suspend fun getDictionaryDetails(word: String): List<BaseModelDictionary>? {
        return apiRequest { api.getDictionaryData(Uri.encode(word)) }
    }
}
