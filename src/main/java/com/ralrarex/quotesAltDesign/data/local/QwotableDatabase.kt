/*
 * Room database with two tables, downloaded qwotables and the user's own, both reached through the
 * one DAO it exposes.
 */
package com.ralrarex.quotesAltDesign.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.ralrarex.quotesAltDesign.data.local.model.DBQwotable
import com.ralrarex.quotesAltDesign.data.local.model.OwnQwotable

/**
 * Room checks this version number against the stored schema.
 */
@Database(entities = [DBQwotable::class, OwnQwotable::class], version = 2)
abstract class QwotableDatabase : RoomDatabase() {
    abstract fun qwotableDao(): QwotableDao

    companion object {
        const val DATABASE_NAME = "qwotable_database"
    }
}
