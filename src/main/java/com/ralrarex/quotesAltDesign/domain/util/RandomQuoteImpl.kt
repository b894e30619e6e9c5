/*
 * Gets one random qwotable by drawing a single source at random and calling only that one. The
 * three remote services are always candidates. The settings read from the DataStore can add the
 * database's downloaded qwotables and the user's own ones, each as one more equal-weight entry.
 * The chosen source's answer is wrapped in a QwotableResult, so callers get a Success or a Failure
 * with a displayable message and never an exception.
 */
package com.ralrarex.quotesAltDesign.domain.util

import android.content.Context
import com.ralrarex.quotesAltDesign.R
import com.ralrarex.quotesAltDesign.data.local.QwotableDao
import com.ralrarex.quotesAltDesign.data.remote.model.JamesClearQuote
import com.ralrarex.quotesAltDesign.data.remote.model.RemoteQwotable
import com.ralrarex.quotesAltDesign.data.shared.Qwotable
import com.ralrarex.quotesAltDesign.data.utils.StringValue
import com.ralrarex.quotesAltDesign.domain.util.apis.GameOfThronesAPI
import com.ralrarex.quotesAltDesign.domain.util.apis.JCQuotesAPI
import com.ralrarex.quotesAltDesign.domain.util.apis.KanyeRestAPI
import com.ralrarex.quotesAltDesign.domain.util.states.QwotableResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Picks one source at random: one of the random-quote services, or, when the settings ask for them,
 * the downloaded or the own qwotables.
 */
class RandomQuoteImpl(
    private val context: Context,
    private val kanyeRestAPI: KanyeRestAPI,
    private val gameOfThronesAPI: GameOfThronesAPI,
    private val jcQuotesAPI: JCQuotesAPI,
    private val qwotableDao: QwotableDao
) : RandomQuote {

    override suspend fun getRandomQuote(): QwotableResult<Qwotable> {
        // Takes only the current snapshot of the settings, so a change made later applies from the
        // next call.
        val settings = context.dataStore.data.first()
        // Each entry is a suspend lambda, so no network or database call runs until one is picked.
        // A null result means a source had nothing to give.
        val sources = mutableListOf<suspend () -> Qwotable?>(
            {
                RemoteQwotable(kanyeRestAPI.getRandomQuote().quote, "Kanye West", "", "Kanye REST", AppBaseUrls.kanyeRest)
            },
            {
                val response = gameOfThronesAPI.getRandomQuote()
                RemoteQwotable(response.sentence, response.character.name, response.character.house?.name ?: "",
                    "Game of Thrones Quotes", AppBaseUrls.gameOfThrones)
            },
            {
                val response = jcQuotesAPI.getRandomQuote()
                // When the service gives no source, the jamesClear base URL serves as the source
                // as well as the link.
                JamesClearQuote(response.quote, response.source ?: AppBaseUrls.jamesClear, AppBaseUrls.jamesClear)
            }
        )
        // Comparing with true treats a missing key as off. Each enabled local source adds one
        // entry, so with both on each source has a one in five chance; with neither, one in three.
        if (settings[PreferenceKey.INCLUDE_LOCAL_QWOTABLES] == true) {
            // The database read is moved to the IO dispatcher; the remote calls run in the
            // caller's context.
            sources.add { withContext(Dispatchers.IO) { qwotableDao.getRandomDBQwotable() } }
        }
        if (settings[PreferenceKey.INCLUDE_OWN_QWOTABLES] == true) {
            sources.add { withContext(Dispatchers.IO) { qwotableDao.getRandomOwnQwotable() } }
        }
        return try {
            // A null from the chosen source becomes the generic random_quote_failure message
            // rather than an exception.
            sources.random().invoke()?.let { QwotableResult.Success(it) }
                ?: QwotableResult.Failure(StringValue.StringResource(R.string.random_quote_failure))
        } catch (e: Exception) {
            // Any exception from the chosen call is turned into a Failure whose message is built
            // from that exception, instead of reaching the caller.
            QwotableResult.Failure(e.toStringValue())
        }
    }
}
