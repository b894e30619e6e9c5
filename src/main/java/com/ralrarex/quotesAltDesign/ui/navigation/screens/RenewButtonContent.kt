/*
 * Lays out the renew button's row content from a MutableState flag, so any change to the loading
 * value recomposes the spinner and the label spacing.
 */
package com.ralrarex.quotesAltDesign.ui.navigation.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

// Renew button label, preceded by a small spinner while a new quote is loading.
@Composable
internal fun RowScope.RenewButtonContent(isLoading: MutableState<Boolean>, modifier: Modifier) {
    if (isLoading.value) {
        // A 16 dp spinner with a 3 dp rounded stroke, drawn in onSecondary, the theme colour for
        // content on secondary surfaces.
        CircularProgressIndicator(
            modifier.size(16.dp),
            MaterialTheme.colorScheme.onSecondary,
            3.dp,
            strokeCap = StrokeCap.Round
        )
    }
    // Padding is 8 dp only while the spinner shows, to separate it from the label; the same
    // modifier is also applied to the spinner.
    Text(
        stringResource(com.ralrarex.core.R.string.renew),
        modifier.padding(start = if (isLoading.value) 8.dp else 0.dp)
    )
}
