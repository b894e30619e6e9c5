package com.ralrarex.quotesAltDesign.data.remote.model.responses

/** Kanye REST: `{"quote": "..."}` */
data class KanyeRestAPIResponse(val quote: String)

/** Game of Thrones quotes: the sentence and the character who said it. */
data class GameOfThronesAPIResponse(val sentence: String, val character: Character) {
    data class Character(val name: String, val house: House?)
    data class House(val name: String?)
}

/** James Clear quotes: the quote and the link to its page. */
data class JCQuoteAPIResponse(val quote: String, val source: String?)

/** One entry of Qwotable/QwotableVersion.json. */
data class QwotableVersionInfo(val version: Int)

/** One entry of Qwotable/qwotables_schema2.json. */
data class RemoteQwotable(
    val quote: String,
    val author: String?,
    val source: String?,
    val language: String?
)
