/*
 * Declares one suspending call that yields a Qwotable wrapped in a QwotableResult.
 */
package com.ralrarex.quotesAltDesign.domain.util

import com.ralrarex.quotesAltDesign.data.shared.Qwotable
import com.ralrarex.quotesAltDesign.domain.util.states.QwotableResult

interface RandomQuote {
    suspend fun getRandomQuote(): QwotableResult<Qwotable>
}
