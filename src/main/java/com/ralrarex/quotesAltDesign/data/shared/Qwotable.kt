package com.ralrarex.quotesAltDesign.data.shared

/**
 * What every quote shows, wherever it comes from: a blank author or source counts as missing.
 */
interface Qwotable {
    val quote: String
    val author: String
    val source: String

    val hasAuthor: Boolean
        get() = author.isNotBlank()

    val hasSource: Boolean
        get() = source.isNotBlank()
}
