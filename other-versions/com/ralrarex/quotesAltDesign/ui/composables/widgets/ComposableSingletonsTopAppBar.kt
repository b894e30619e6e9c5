/*
 * Holds three composable icon lambdas (back arrow, filter and settings) as object fields, so each
 * is built once and reused across compositions.
 */
package com.ralrarex.quotesAltDesign.ui.composables.widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBackIos
import androidx.compose.material.icons.rounded.FilterAlt
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ralrarex.core.R

// Shared icon content used by the top app bar.
object `ComposableSingletons$TopAppBarKt` {

    /**
     * The label is read from string resources during composition, so it follows the current
     * locale.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Rounded.ArrowBackIos,
            contentDescription = stringResource(R.string.back)
        )
    }

    /**
     * A null contentDescription marks this icon as decorative for accessibility services.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.FilterAlt,
            contentDescription = null
        )
    }

    internal val `lambda-3`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.Settings,
            contentDescription = stringResource(R.string.settings)
        )
    }
}
