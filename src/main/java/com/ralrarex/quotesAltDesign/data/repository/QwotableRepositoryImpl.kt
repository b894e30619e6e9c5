/*
 * Implements the repository over the Room DAO, the qwotable file API, a connectivity check, the
 * stored file version and the random-quote source. The two network calls, refresh and update
 * check, first check connectivity and then turn any exception into a failure through
 * toStringValue. Each DAO call goes through local, which runs it on the IO dispatcher and reports
 * one fixed string resource per operation. refreshQwotables ties the API and the version store
 * together, recording the downloaded version only after the rows are in the table.
 */
package com.ralrarex.quotesAltDesign.data.repository

import com.ralrarex.quotesAltDesign.R
import com.ralrarex.quotesAltDesign.data.local.QwotableDao
import com.ralrarex.quotesAltDesign.data.local.model.DBQwotable
import com.ralrarex.quotesAltDesign.data.local.model.LocalQwotable
import com.ralrarex.quotesAltDesign.data.local.model.OwnQwotable
import com.ralrarex.quotesAltDesign.data.shared.Qwotable
import com.ralrarex.quotesAltDesign.data.utils.StringValue
import com.ralrarex.quotesAltDesign.domain.util.ConnectionHelper
import com.ralrarex.quotesAltDesign.domain.util.QwotableFileUpdateUtil
import com.ralrarex.quotesAltDesign.domain.util.RandomQuote
import com.ralrarex.quotesAltDesign.domain.util.apis.QwotableAPI
import com.ralrarex.quotesAltDesign.domain.util.latestVersion
import com.ralrarex.quotesAltDesign.domain.util.states.QwotableResult
import com.ralrarex.quotesAltDesign.domain.util.toStringValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class QwotableRepositoryImpl @Inject constructor(
    private val qwotableAPI: QwotableAPI,
    private val qwotableDao: QwotableDao,
    private val connectionHelper: ConnectionHelper,
    private val qwotableFileUpdateUtil: QwotableFileUpdateUtil,
    private val randomQuote: RandomQuote
) : QwotableRepository {

    /**
     * Fails fast with error_connecting when offline, so no request is attempted.
     */
    override suspend fun refreshQwotables(): QwotableResult<Unit> {
        if (!connectionHelper.isConnected()) return failure(R.string.error_connecting)
        return try {
            // The version is read before the file is downloaded. If the file changes between the
            // two calls, the stored number is the older one, and the next update check reports an
            // update.
            val version = qwotableAPI.latestVersion()
            val qwotables = qwotableAPI.getQwotables().map {
                // Missing fields get defaults: an entry with no author or source stores "", which
                // hasAuthor and hasSource treat as absent. An entry with no language is stored as
                // "en", so getQwotables("en") returns it.
                DBQwotable(quote = it.quote, author = it.author ?: "", source = it.source ?: "", language = it.language ?: "en")
            }
            withContext(Dispatchers.IO) { qwotableDao.insertDBQwotables(qwotables) }
            // Reached only if the insert did not throw. A failed insert leaves the old version, so
            // isUpdateAvailable keeps reporting true and a later refresh retries.
            qwotableFileUpdateUtil.updateLocalVersionNumber(version)
            QwotableResult.Success(Unit)
        } catch (e: Exception) {
            QwotableResult.Failure(e.toStringValue())
        }
    }

    override suspend fun getQwotables(language: String): QwotableResult<List<DBQwotable>> =
        local(R.string.refresh_failure) { qwotableDao.getDBQwotablesByLanguage(language) }

    /**
     * Downloaded favourites come first, then the user's own; a failure in either query fails the
     * whole call.
     */
    override suspend fun getFavoriteQwotables(): QwotableResult<List<LocalQwotable>> =
        local(R.string.refresh_failure) { qwotableDao.getFavoriteDBQwotables() + qwotableDao.getFavoriteOwnQwotables() }

    override suspend fun setFavorite(qwotable: LocalQwotable, isFavorite: Boolean): QwotableResult<Unit> =
        local(R.string.update_failure) {
            // The two tables generate ids separately, so id 1 can exist in both. The subtype, not
            // the id, chooses the table. The sealed interface makes this when cover every case.
            when (qwotable) {
                is DBQwotable -> qwotableDao.setDBQwotableFavorite(qwotable.id, isFavorite)
                is OwnQwotable -> qwotableDao.setOwnQwotableFavorite(qwotable.id, isFavorite)
            }
            // Makes the block's value Unit, so local returns QwotableResult<Unit>.
            Unit
        }

    override suspend fun getOwnQwotables(): QwotableResult<List<OwnQwotable>> =
        local(R.string.refresh_failure) { qwotableDao.getOwnQwotables() }

    override suspend fun insertOwnQwotable(qwotable: OwnQwotable): QwotableResult<Unit> =
        local(R.string.insert_failure) { qwotableDao.insertOwnQwotable(qwotable); Unit }

    override suspend fun updateOwnQwotable(qwotable: OwnQwotable): QwotableResult<Unit> =
        local(R.string.update_failure) { qwotableDao.updateOwnQwotable(qwotable); Unit }

    override suspend fun deleteOwnQwotable(qwotable: OwnQwotable): QwotableResult<Unit> =
        local(R.string.deletion_failure) { qwotableDao.deleteOwnQwotable(qwotable); Unit }

    /**
     * Passed straight through; its failures are whatever RandomQuote reports.
     */
    override suspend fun getRandomQuote(): QwotableResult<Qwotable> = randomQuote.getRandomQuote()

    override suspend fun isUpdateAvailable(): QwotableResult<Boolean> {
        if (!connectionHelper.isConnected()) return failure(R.string.error_connecting)
        return try {
            // isUpdateAvailable calls the server, so a network or parse error lands in the catch
            // below.
            QwotableResult.Success(qwotableFileUpdateUtil.isUpdateAvailable())
        } catch (e: Exception) {
            QwotableResult.Failure(e.toStringValue())
        }
    }

    /**
     * Wraps a resource id so the text is resolved in the current locale when shown.
     */
    private fun <T> failure(message: Int): QwotableResult<T> =
        QwotableResult.Failure(StringValue.StringResource(message))

    /** Runs a database call off the main thread; any exception becomes a failure with [message]. */
    private suspend fun <T> local(message: Int, block: () -> T): QwotableResult<T> = try {
        // Only the exception's presence matters here; unlike the network calls, its type does not
        // change the message.
        QwotableResult.Success(withContext(Dispatchers.IO) { block() })
    } catch (e: Exception) {
        failure(message)
    }
}
