package com.ralrarex.quotesAltDesign.data.remote.model

import com.ralrarex.quotesAltDesign.data.shared.Qwotable

/**
 * A quote from one of the random-quote services: [apiName] names the service, [apiSource] links to it.
 */
open class RemoteQwotable(
    override val quote: String,
    override val author: String,
    override val source: String,
    val apiName: String,
    val apiSource: String
) : Qwotable
