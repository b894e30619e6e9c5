/*
 * Retrofit endpoint that fetches one random quote as GameOfThronesAPIResponse.
 */
package com.ralrarex.quotesAltDesign.domain.util.apis

import com.ralrarex.quotesAltDesign.data.remote.model.responses.GameOfThronesAPIResponse
import retrofit2.http.GET

interface GameOfThronesAPI {
    @GET("v1/random")
    suspend fun getRandomQuote() : GameOfThronesAPIResponse
}
