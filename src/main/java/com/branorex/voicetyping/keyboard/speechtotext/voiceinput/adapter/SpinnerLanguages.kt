/*
 * Loads the language list from a raw JSON resource and exposes the parsed models and their names.
 * initLangs must run first: it parses the file off the main thread, then stores the list and fills
 * the names on the main thread. Until that callback runs, both getters return null or an empty
 * list.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.adapter

import android.app.Application

import com.google.gson.Gson
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.R
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.models.LanguagesModel
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.viewmodels.Coroutines

import timber.log.Timber

class SpinnerLanguages(private val context: Application) {

    /**
     * Stays null until the load in initLangs finishes; allLanguagesList returns this same
     * reference.
     */
    private var listLanguages: MutableList<LanguagesModel>? = null
    private val listLangNameOnlyAll = mutableListOf<String>()

    fun initLangs() {
        Timber.e("loading...")

        // Parse the languages file on the IO thread, then collect the names on the main thread
        Coroutines.ioThenMain({ loadAllTranslationLanguages() },
            { list ->
                listLanguages = list
                listLanguages?.forEach { mlang ->
                    listLangNameOnlyAll.add(mlang.languagename)
                }
            }
        )
    }

    /**
     * Reads the whole resource as text and parses it as a JSON array of LanguagesModel; use closes
     * the reader even if parsing throws.
     */
    private fun loadAllTranslationLanguages(): MutableList<LanguagesModel> {
        val languagesUnformatted = context.resources.openRawResource(R.raw.languages)
        val listLanguages: MutableList<LanguagesModel>
        languagesUnformatted.bufferedReader().use {
            listLanguages = Gson().fromJson(
                it.readText(),
                Array<LanguagesModel>::class.java
            ).toMutableList()
        }
        return listLanguages
    }

    val allLanguagesList: MutableList<LanguagesModel>?
        get() = listLanguages
    val allLangNameOnly: MutableList<String> get() = listLangNameOnlyAll
}
