/*
 * Retrofit client for a dictionary lookup service. invoke() builds a fresh OkHttp client with
 * fixed timeouts and a Gson converter, and each call passes a path that Retrofit resolves against
 * baseUrl.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.dictionary

import com.lantavel.SpellChecker.dictionary.dictionarymodel.BaseModelDictionary
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Url

interface DictionaryApi {

    @GET
    suspend fun getDictionaryData(@Url url: String): Response<List<BaseModelDictionary>>

    companion object {
        /** The server's address; a test points it at the local stand-in (stubs/standin/dictionary). */
        var baseUrl = "https://api.dictionaryapi.dev/api/v2/entries/en_US/"

        // baseUrl is read here, so changing it affects only clients built afterwards.
        operator fun invoke(): DictionaryApi {
            val okHttpClient = OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build()

            return Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .build().create(DictionaryApi::class.java)
        }
    }
}
