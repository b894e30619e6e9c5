/*
 * Room data access for two tables. DBQwotable rows are stored in bulk and read by language, by
 * favourite flag or at random. OwnQwotable rows are read the same ways and can also be added,
 * edited and deleted one at a time.
 */
package com.ralrarex.quotesAltDesign.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ralrarex.quotesAltDesign.data.local.model.DBQwotable
import com.ralrarex.quotesAltDesign.data.local.model.OwnQwotable

/**
 * Blocking calls: the repository runs them off the main thread.
 */
@Dao
interface QwotableDao {
    /** A quote that is already stored keeps its row (and its favourite flag). */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertDBQwotables(qwotables: List<DBQwotable>)

    @Query("SELECT * FROM DBQwotable WHERE language = :language")
    fun getDBQwotablesByLanguage(language: String): List<DBQwotable>

    @Query("SELECT * FROM DBQwotable WHERE isFavorite = 1")
    fun getFavoriteDBQwotables(): List<DBQwotable>

    @Query("SELECT * FROM OwnQwotable WHERE isFavorite = 1")
    fun getFavoriteOwnQwotables(): List<OwnQwotable>

    /**
     * Returns the number of rows changed, which is 0 when no row has this id.
     */
    @Query("UPDATE DBQwotable SET isFavorite = :isFavorite WHERE id = :id")
    fun setDBQwotableFavorite(id: Int, isFavorite: Boolean): Int

    @Query("UPDATE OwnQwotable SET isFavorite = :isFavorite WHERE id = :id")
    fun setOwnQwotableFavorite(id: Int, isFavorite: Boolean): Int

    /** Throws on a quote that is already stored. */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertOwnQwotable(qwotable: OwnQwotable): Long

    /**
     * Rows are matched by primary key; the returned count is 0 when the id is absent.
     */
    @Update
    fun updateOwnQwotable(qwotable: OwnQwotable): Int

    @Delete
    fun deleteOwnQwotable(qwotable: OwnQwotable): Int

    @Query("SELECT * FROM OwnQwotable")
    fun getOwnQwotables(): List<OwnQwotable>

    /**
     * Returns null when the table is empty.
     */
    @Query("SELECT * FROM DBQwotable ORDER BY RANDOM() LIMIT 1")
    fun getRandomDBQwotable(): DBQwotable?

    @Query("SELECT * FROM OwnQwotable ORDER BY RANDOM() LIMIT 1")
    fun getRandomOwnQwotable(): OwnQwotable?
}
