package com.ralrarex.quotesAltDesign.data.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A qwotable the user wrote.
 */
@Entity(indices = [Index(value = ["quote"], unique = true)])
data class OwnQwotable(
    @PrimaryKey(autoGenerate = true) override val id: Int = 0,
    override val quote: String,
    override val author: String,
    override val source: String,
    @ColumnInfo(defaultValue = "0") override val isFavorite: Boolean = false
) : LocalQwotable
