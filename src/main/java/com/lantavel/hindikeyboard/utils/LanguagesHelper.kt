/*
 * Each call reopens the raw JSON and parses it again with a new Gson. use closes the reader even
 * if parsing throws, and nothing is cached.
 */
package com.lantavel.hindikeyboard.utils

import android.content.Context
import com.google.gson.Gson
import com.lantavel.hindikeyboard.R
import com.lantavel.hindikeyboard.models.Languages

/**
 * Reads the app's language list (res/raw/languages.json), in file order.
 */
class LanguagesHelper(private val context: Context) {

    fun getAndParseLanguaues(): List<Languages> =
        context.resources.openRawResource(R.raw.languages).bufferedReader().use {
            Gson().fromJson(it, Array<Languages>::class.java).toList()
        }
}
