/*
 * Retrofit endpoint that returns one quote as KanyeRestAPIResponse.
 */
package com.ralrarex.quotesAltDesign.domain.util.apis

import com.ralrarex.quotesAltDesign.data.remote.model.responses.KanyeRestAPIResponse
import retrofit2.http.GET

interface KanyeRestAPI {
    /**
     * The leading slash resolves to the host root and ignores any path in the base URL.
     */
    @GET("/")
    suspend fun getRandomQuote() : KanyeRestAPIResponse
}
