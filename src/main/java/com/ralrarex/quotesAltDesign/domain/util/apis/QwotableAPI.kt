/*
 * Retrofit endpoints for the Qwotable data: one returns a list of version-info entries and the
 * other the full quote list. Both are suspend calls that return the parsed body.
 */
package com.ralrarex.quotesAltDesign.domain.util.apis

import com.ralrarex.quotesAltDesign.data.remote.model.responses.QwotableVersionInfo
import com.ralrarex.quotesAltDesign.data.remote.model.responses.RemoteQwotable
import retrofit2.http.GET

interface QwotableAPI {

    @GET("Qwotable/QwotableVersion.json")
    suspend fun getQwotableVersionInfo(): List<QwotableVersionInfo>

    @GET("Qwotable/qwotables_schema2.json")
    suspend fun getQwotables(): List<RemoteQwotable>
}
