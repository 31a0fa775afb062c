/*
 * Thin wrapper that takes the favourites DAO from the shared database when it is built and
 * forwards each call unchanged. The DAO methods are not suspending, so each call blocks the
 * calling thread, which the database allows on the main thread.
 */
package com.Cytatec.Translator.roomDatabase.repository

import android.content.Context
import com.Cytatec.Translator.roomDatabase.DAO.FavouriteDao
import com.Cytatec.Translator.roomDatabase.database.MyDatabase
import com.Cytatec.Translator.roomDatabase.entities.FavouriteEntity

class FavouriteRepository(context: Context) {

    var favouriteDao : FavouriteDao

    init {
        val myDatabase = MyDatabase.getInstance(context)
        favouriteDao = myDatabase.favouriteDao
    }

    fun retriveAll(): List<FavouriteEntity>{
        // Rows come back largest id first.
        return favouriteDao.retriveFavourite()
    }

    fun insertFavourite(favouriteEntity: FavouriteEntity){
        favouriteDao.insertFavourite(favouriteEntity)
    }

    fun deleteFavouriteItem(favouriteEntity: FavouriteEntity) {
        favouriteDao.deleteFavouriteItem(favouriteEntity)
    }

    fun deleteAll(){
        favouriteDao.deleteAll()
    }
}
