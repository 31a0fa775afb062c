package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Launches a block on the IO dispatcher or on the main thread. */
object CoroutineIoMain {
    /**
     * Each call makes a new scope that no screen owns, so the job runs until it ends unless the
     * caller cancels the returned Job.
     */
    fun io(work: suspend CoroutineScope.() -> Unit): Job = CoroutineScope(Dispatchers.IO).launch(block = work)

    fun main(work: suspend CoroutineScope.() -> Unit): Job = CoroutineScope(Dispatchers.Main).launch(block = work)
}
