/*
 * Fetches ad settings from Firebase Remote Config as one JSON string under a fixed key, parses it
 * into RemoteAdSettings and keeps the result in a shared mutable field. Until a load completes,
 * readers see the all-defaults instance.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.config

import android.app.Activity
import android.util.Log

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.log

import java.util.concurrent.TimeUnit

import kotlin.collections.mapOf

object RemoteConfigData {
    var remoteAdSettings: RemoteAdSettings = RemoteAdSettings()

    private fun getInstance(): FirebaseRemoteConfig {
        // A fetch within 3600 seconds of the last one is served from cache.
        val cacheInSeconds = TimeUnit.HOURS.toSeconds(1) // 1 hour

        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(cacheInSeconds)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)

        // Defaulting the key to all-defaults JSON lets getString return parseable JSON before any
        // fetch succeeds.
        remoteConfig.setDefaultsAsync(mapOf(getRemoteTopic() to Gson().toJson(RemoteAdSettings())))

        return remoteConfig
    }

    fun loadRemoteConfig(context: Activity, onResult: ((RemoteAdSettings) -> Unit)? = null) {
        val remoteConfig = getInstance()
        
        // The listener runs on success and on failure. Because it is scoped to the Activity, it is
        // dropped if the Activity stops first.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(context) { task ->
                val result = remoteConfig.getString(getRemoteTopic())
                val adSettings = Gson().fromJson(result, RemoteAdSettings::class.java)
                remoteAdSettings = adSettings;
                log("${task.isSuccessful}\n${result}")
                
                // Log RemoteAdSettings to log
                Log.d("RemoteConfig", "Fetched Remote Config: ${Gson().toJson(adSettings)}")
                
                if (onResult != null) onResult.invoke(getRemoteConfig())
            }
    }

    private fun getRemoteTopic(): String {
        return "hindi_keyboard_remote_ads"
    }


}

/**
 * Returns the currently stored settings.
 */
fun getRemoteConfig(): RemoteAdSettings {
    return RemoteConfigData.remoteAdSettings;
}
