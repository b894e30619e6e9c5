/*
 * Retrofit endpoint that fetches one random quote, parsed into JCQuoteAPIResponse.
 */
package com.ralrarex.quotesAltDesign.domain.util.apis

import com.ralrarex.quotesAltDesign.data.remote.model.responses.JCQuoteAPIResponse
import retrofit2.http.GET

interface JCQuotesAPI {
    @GET("api/quotes/random")
    suspend fun getRandomQuote() : JCQuoteAPIResponse
}
