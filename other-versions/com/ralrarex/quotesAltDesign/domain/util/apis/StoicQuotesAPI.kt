/*
 * Retrofit endpoint that fetches one random stoic quote as StoicQuotesAPIResponse.
 */
package com.ralrarex.quotesAltDesign.domain.util.apis

import com.ralrarex.quotesAltDesign.data.remote.model.responses.StoicQuotesAPIResponse
import retrofit2.http.GET

interface StoicQuotesAPI {
    /**
     * A relative path, resolved against the Retrofit base URL.
     */
    @GET("api/quote")
    suspend fun getRandomQuote() : StoicQuotesAPIResponse
}
