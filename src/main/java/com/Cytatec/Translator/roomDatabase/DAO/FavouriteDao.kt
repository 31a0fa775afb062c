/*
 * Room data access for the favourites table, with an insert, a single-row delete, a whole-table
 * delete and a full read.
 */
package com.Cytatec.Translator.roomDatabase.DAO

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.Cytatec.Translator.roomDatabase.entities.FavouriteEntity

@Dao
interface FavouriteDao {
    /**
     * A row whose id already exists is overwritten, not rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFavourite(favouriteEntity: FavouriteEntity)

    @Delete
    fun deleteFavouriteItem(favouriteEntity: FavouriteEntity)

    @Query("DELETE FROM fav_table")
    fun deleteAll()

    @Query("SELECT * FROM fav_table ORDER BY id DESC")
    fun retriveFavourite(): List<FavouriteEntity>
}
