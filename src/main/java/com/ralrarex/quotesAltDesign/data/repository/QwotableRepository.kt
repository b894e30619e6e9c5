package com.ralrarex.quotesAltDesign.data.repository

import com.ralrarex.quotesAltDesign.data.local.model.DBQwotable
import com.ralrarex.quotesAltDesign.data.local.model.LocalQwotable
import com.ralrarex.quotesAltDesign.data.local.model.OwnQwotable
import com.ralrarex.quotesAltDesign.data.shared.Qwotable
import com.ralrarex.quotesAltDesign.domain.util.states.QwotableResult

/**
 * Every call reports its outcome as a [QwotableResult]; none throws.
 */
interface QwotableRepository {
    /** Downloads the qwotable file into the DBQwotable table. */
    suspend fun refreshQwotables(): QwotableResult<Unit>
    suspend fun getQwotables(language: String): QwotableResult<List<DBQwotable>>
    /** The favourites of both tables. */
    suspend fun getFavoriteQwotables(): QwotableResult<List<LocalQwotable>>
    suspend fun setFavorite(qwotable: LocalQwotable, isFavorite: Boolean): QwotableResult<Unit>
    suspend fun getOwnQwotables(): QwotableResult<List<OwnQwotable>>
    /** A quote that is already stored is a failure. */
    suspend fun insertOwnQwotable(qwotable: OwnQwotable): QwotableResult<Unit>
    suspend fun updateOwnQwotable(qwotable: OwnQwotable): QwotableResult<Unit>
    suspend fun deleteOwnQwotable(qwotable: OwnQwotable): QwotableResult<Unit>
    suspend fun getRandomQuote(): QwotableResult<Qwotable>
    suspend fun isUpdateAvailable(): QwotableResult<Boolean>
}
