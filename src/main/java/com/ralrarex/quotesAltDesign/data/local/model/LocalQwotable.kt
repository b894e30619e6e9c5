package com.ralrarex.quotesAltDesign.data.local.model

import com.ralrarex.quotesAltDesign.data.shared.Qwotable

/**
 * A qwotable stored in one of the two Room tables.
 */
sealed interface LocalQwotable : Qwotable {
    val id: Int
    val isFavorite: Boolean
}
