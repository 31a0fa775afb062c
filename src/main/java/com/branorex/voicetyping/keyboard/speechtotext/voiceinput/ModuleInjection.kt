/*
 * Registers the app's Koin dependency graph. One Room database is built lazily and shared. Its
 * DAOs are exposed as singletons, repositories receive those DAOs, and view models receive the
 * repositories. Each get() resolves by the parameter type the constructor expects.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput

import android.app.Application
import androidx.room.Room
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.adapter.SpinnerLanguages
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.adsHelper.InterstitialHandler
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.dictionary.DictionaryApi
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.dictionary.DictionaryRepository
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb.HindiKeyboardDb
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb.repository.ConversationRepository
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb.repository.HistoryRepository
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb.repository.ThemeRepository
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.tts.TtsManager
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.viewmodels.ConversationViewModel
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.viewmodels.DictionaryViewModel
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.viewmodels.HistoryViewModel
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.viewmodels.TextTranslationViewModel
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.viewmodels.ThemeViewModel
import itech.pdfreader.editor.creator.billing.RepositoryPremium
import itech.pdfreader.editor.creator.billing.ViewModelPremium
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Creates and returns an instance of [HindiKeyboardDb]
 * that uses the given [application] context.
 * */
private fun createDb(application: Application): HindiKeyboardDb {
    // fallbackToDestructiveMigration makes Room drop and recreate all tables when the schema
    // version changes without a matching migration, so stored conversations, themes and history
    // are lost on such an upgrade.
    return Room.databaseBuilder(
        application, HindiKeyboardDb::class.java, HindiKeyboardDb.DB_NAME
    )
        .fallbackToDestructiveMigration()
        .build()
}

/**
 * Definitions inside single are created once per Koin container, on first request.
 */
val allModules = module {

    // get() here must resolve an Application, so Koin has to be started with the application
    // context registered.
    single { createDb(get()) }
    single { TtsManager(get()) }

    single { DictionaryRepository(DictionaryApi()) }

    // Each DAO comes from the one shared database instance, so every repository works against the
    // same database.
    single { get<HindiKeyboardDb>().conversationDao }
    single { get<HindiKeyboardDb>().themeDao }
    single { get<HindiKeyboardDb>().historyDao }

    single { ConversationRepository(get()) }
    single { HistoryRepository(get()) }
    single { ThemeRepository(get()) }
    single { SpinnerLanguages(get()) }
    single { InterstitialHandler() }
    single { RepositoryPremium(get()) }

    // viewModel definitions give each ViewModel owner its own instance, while the repositories
    // injected into them stay shared singletons.
    viewModel { DictionaryViewModel(get()) }
    viewModel { ConversationViewModel(get()) }
    viewModel { HistoryViewModel(get()) }
    viewModel { ThemeViewModel(get()) }
    viewModel { ViewModelPremium(get()) }
    viewModel { TextTranslationViewModel() }

}
