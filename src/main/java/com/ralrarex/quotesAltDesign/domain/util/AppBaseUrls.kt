package com.ralrarex.quotesAltDesign.domain.util

import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.ralrarex.quotesAltDesign.R
import com.ralrarex.quotesAltDesign.data.utils.StringValue
import retrofit2.HttpException
import java.io.IOException

/**
 * The base URLs of the outside services. The system property `qwotable.server` (a base URL such
 * as http://127.0.0.1:8080/) points all of them at one server, as runs and tests do with stubs/.
 */
object AppBaseUrls {
    private val server: String? get() = System.getProperty("qwotable.server")

    val qwotableFiles: String get() = server ?: "http://127.0.0.1:8080/"
    val kanyeRest: String get() = server ?: "https://api.kanye.rest/"
    val gameOfThrones: String get() = server ?: "https://api.gameofthronesquotes.xyz/"
    val jamesClear: String get() = server ?: "https://www.jcquotes.com/"
}

/** The failure text for what a service call threw. */
fun Exception.toStringValue(): StringValue = StringValue.StringResource(
    when (this) {
        is HttpException -> if (code() >= 500) R.string.server_issue else R.string.error_connecting
        is JsonParseException, is IllegalStateException, is MalformedJsonException -> R.string.json_exception
        is IOException -> R.string.error_connecting
        else -> R.string.unknown_issue
    }
)
