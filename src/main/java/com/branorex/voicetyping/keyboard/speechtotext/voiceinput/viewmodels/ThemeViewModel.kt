/*
 * Passes theme reads and writes to ThemeRepository without keeping any state of its own.
 * getAllTheme fetches every ThemeEntity through Coroutines.ioThenMain and hands the list to the
 * caller. Insert, update and delete each run one repository call inside CoroutineIoMain.io and
 * report nothing back.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.viewmodels

import androidx.lifecycle.ViewModel
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb.entities.ThemeEntity
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb.repository.ThemeRepository

class ThemeViewModel(val themeRepository: ThemeRepository) : ViewModel() {

    /**
     * allData is not called when retriveAll returns null, so callers must not wait for it.
     */
    fun getAllTheme(allData: (List<ThemeEntity>) -> Unit) {
        Coroutines.ioThenMain(
            work = {
                themeRepository.retriveAll()
            },
            callback = { it?.let(allData) }
        )
    }

    /**
     * A null entity is ignored without any signal, and the same holds for updateNode and
     * deleteNode.
     */
    fun insertData(data: ThemeEntity?) {
        data?.let {
            CoroutineIoMain.io {
                themeRepository.insertFavourite(it)
                CoroutineIoMain.main {}
            }

        }
    }


    fun updateNode(data: ThemeEntity?) {
        data?.let {
            CoroutineIoMain.io {
                themeRepository.update(it)
                CoroutineIoMain.main {}
            }

        }
    }

    fun deleteNode(data: ThemeEntity?) {
        data?.let {
            CoroutineIoMain.io {
                themeRepository.deleteFavouriteItem(it)
                CoroutineIoMain.main {}
            }

        }
    }

}
