/*
 * Null-handling extensions whose default lambdas run only when the receiver is null.
 */
package com.ralrarex.quotesAltDesign.domain.util

object DefUtils {

    inline fun String?.ifNull(defaultValue: () -> String): String {
        return this ?: defaultValue()
    }

    inline fun Int?.ifNull(defaultValue: () -> Int): Int {
        return this ?: defaultValue()
    }

    /**
     * True only for non-null text that contains a non-whitespace character.
     */
    fun String?.isNotNullOrBlank(): Boolean {
        return !this.isNullOrBlank()
    }

}
