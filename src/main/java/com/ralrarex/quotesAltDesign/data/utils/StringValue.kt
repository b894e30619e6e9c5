package com.ralrarex.quotesAltDesign.data.utils

import android.content.Context
import androidx.annotation.StringRes

/**
 * Text that is resolved when it is shown, so it follows the current locale.
 */
sealed class StringValue {
    class StringResource(@StringRes val id: Int, vararg val args: Any) : StringValue()

    fun asString(context: Context): String = when (this) {
        is StringResource -> context.getString(id, *args)
    }
}
