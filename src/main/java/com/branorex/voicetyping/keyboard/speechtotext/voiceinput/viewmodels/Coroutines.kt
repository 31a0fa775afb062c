package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

object Coroutines {

    // Runs work on the IO dispatcher and delivers its result to callback on the main thread
    fun <T : Any> ioThenMain(work: suspend (() -> T?), callback: ((T?) -> Unit)): Job =
        CoroutineScope(Dispatchers.Main).launch {
            // The returned Job covers only the main-thread launch; the IO coroutine runs in its
            // own scope, so cancelling the Job stops waiting but not the work.
            val data = CoroutineScope(Dispatchers.IO).async { work() }.await()
            callback(data)
        }
}
