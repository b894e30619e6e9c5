package com.ralrarex.quotesAltDesign.data.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A qwotable downloaded from the qwotable file server.
 */
@Entity(indices = [Index(value = ["quote"], unique = true)])
data class DBQwotable(
    @PrimaryKey(autoGenerate = true) override val id: Int = 0,
    override val quote: String,
    override val author: String,
    override val source: String,
    val language: String,
    @ColumnInfo(defaultValue = "0") override val isFavorite: Boolean = false
) : LocalQwotable
