/*
 * Retrofit endpoint that returns one random stoic quote as TekloonStoicQuotesAPIResponse.
 */
package com.ralrarex.quotesAltDesign.domain.util.apis

import com.ralrarex.quotesAltDesign.data.remote.model.responses.TekloonStoicQuotesAPIResponse
import retrofit2.http.GET

interface TekloonStoicQuotesAPI {
    /**
     * Has no leading slash, so it is appended to the base URL's path.
     */
    @GET("stoic-quote")
    suspend fun getRandomQuote() : TekloonStoicQuotesAPIResponse
}
