package com.ralrarex.quotesAltDesign.data.remote.model

/**
 * A quote from the James Clear quotes service; its source is a link to the quote's page.
 */
class JamesClearQuote(quote: String, source: String, apiSource: String) :
    RemoteQwotable(quote, "James Clear", source, "James Clear Quotes", apiSource)
