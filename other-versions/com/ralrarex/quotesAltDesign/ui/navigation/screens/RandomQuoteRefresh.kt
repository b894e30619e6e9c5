/*
 * Wraps UIViewModel.getRandomQuote in a no-argument callback, so a button can request a fresh
 * quote with the captured context.
 */
package com.ralrarex.quotesAltDesign.ui.navigation.screens

import android.content.Context

import com.ralrarex.quotesAltDesign.data.UIViewModel

internal class RandomQuoteRefresh(
    private val uiViewModel: UIViewModel,
    private val context: Context
) :
    () -> Unit {
    override fun invoke() {
        uiViewModel.getRandomQuote(context)
    }
}
