/*
 * Copies the current quote to the clipboard and shows a short toast, as a no-argument callback
 * object.
 */
package com.ralrarex.quotesAltDesign.ui.navigation.screens

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.ralrarex.core.utils.ClipboardUtil

internal class CopyQuoteAction(
    private val randomQuote: MutableState<String>,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // The value is read on each invoke, so the latest quote is copied.
        ClipboardUtil.copyToClipboard(
            randomQuote.value,
            context
        )
        Toast.makeText(context, context.getString(com.ralrarex.core.R.string.copied), Toast.LENGTH_SHORT)
            .show()
    }
}
