/*
 * Exposes favourite-theme operations over ThemeDao as plain non-suspending calls, so each runs on
 * whichever thread calls it.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb.repository

import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb.dao.ThemeDao
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.roomdb.entities.ThemeEntity

class ThemeRepository(private val themeDao: ThemeDao) {


    /**
     * toMutableList builds a new list, so callers can edit it locally without changing stored
     * rows.
     */
    fun retriveAll(): MutableList<ThemeEntity> {
        return themeDao.retriveFavourite().toMutableList()
    }

    /**
     * Favourites are stored through the DAO's insertTheme method.
     */
    fun insertFavourite(themeEntity: ThemeEntity) {
        themeDao.insertTheme(themeEntity)
    }

    fun deleteFavouriteItem(themeEntity: ThemeEntity) {
        themeDao.deleteFavouriteItem(themeEntity)
    }

    fun deleteAll() {
        themeDao.deleteAll()
    }

    fun update(themeEntity: ThemeEntity) {
        themeDao.update(themeEntity)
    }

}
