/*
 * Holds an operation's outcome. Success has non-null data and no message, while Failure has a
 * message and may have data.
 */
package com.ralrarex.quotesAltDesign.domain.util.states

import com.ralrarex.quotesAltDesign.data.utils.StringValue

sealed class QwotableResult<T>(open val data: T?, open val message: StringValue?) {
    class Success<T>(override val data: T) : QwotableResult<T>(data, null)
    /**
     * Data defaults to null and is passed to the base class rather than overridden.
     */
    class Failure<T>(override val message: StringValue, data: T? = null) :
        QwotableResult<T>(data, message)
}
