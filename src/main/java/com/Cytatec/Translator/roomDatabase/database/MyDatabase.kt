/*
 * Builds one shared Room database that holds the favourites table and exposes its DAO. Callers go
 * through getInstance, which creates the database on first use and reuses it until destroyInstance
 * drops the reference.
 */
package com.Cytatec.Translator.roomDatabase.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.Cytatec.Translator.roomDatabase.DAO.FavouriteDao
import com.Cytatec.Translator.roomDatabase.entities.FavouriteEntity

@Database(entities = [FavouriteEntity::class], version = 1, exportSchema = false)
abstract class MyDatabase : RoomDatabase() {

    abstract val favouriteDao : FavouriteDao

    companion object {
        private var instance: MyDatabase? = null
        @JvmStatic
        fun getInstance(context : Context) : MyDatabase =
            instance ?: synchronized(this) {
                // Checked again under the lock so only one database gets built
                instance ?: Room
                    .databaseBuilder(
                        context.applicationContext,
                        MyDatabase::class.java,
                        "database"
                    )
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .build()
                    .also { instance = it }
            }
        fun destroyInstance() {
            // Clears only the cached reference, so the next getInstance call builds a new
            // database.
            instance = null
        }
    }
}
