/*
 * Hands the current quote text to ShareUtil for external sharing; reading randomQuote.value on
 * invoke shares the latest quote.
 */
package com.ralrarex.quotesAltDesign.ui.navigation.screens

import android.content.Context

import androidx.compose.runtime.MutableState

import com.ralrarex.core.utils.ShareUtil

internal class ShareQuoteAction(
    private val randomQuote: MutableState<String>,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        ShareUtil.shareExternally(
            randomQuote.value,
            context
        )
    }
}
