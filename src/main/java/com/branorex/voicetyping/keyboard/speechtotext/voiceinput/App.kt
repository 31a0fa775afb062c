/*
 * Application entry point that builds the app-open ad handler, then starts Koin with allModules;
 * loadAppOpenAd fetches an ad only when the Application is this App.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput

import android.app.Application
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.adsHelper.AppOpenHandler
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class App : Application() {
    var appOpenAd: AppOpenHandler? = null
    override fun onCreate() {
        super.onCreate()

        // If construction throws IncompatibleClassChangeError, appOpenAd stays null and
        // loadAppOpenAd does nothing.
        try {
            appOpenAd = AppOpenHandler(this)
        } catch (e: IncompatibleClassChangeError) {
            e.printStackTrace()
        }
        startKoin {
            androidContext(this@App)
            modules(listOf(allModules))
        }

    }
}

fun Application.loadAppOpenAd() {
    if (this is App) {
        appOpenAd?.fetchAd()

    }
}
