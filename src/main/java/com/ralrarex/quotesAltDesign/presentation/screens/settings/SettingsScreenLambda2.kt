package com.ralrarex.quotesAltDesign.presentation.screens.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBackIos
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Holds the composable lambda that shows the back arrow icon
 * in the [SettingsScreen].
 */
internal object SettingsScreenLambda2 {
    /**
     * Displays a back arrow icon without a content description.
     */
    val `lambda-2` =
        @Composable {
            // A null contentDescription marks the icon as decorative. The AutoMirrored arrow flips
            // in right-to-left layouts.
            Icon(
                imageVector = Icons.AutoMirrored.Rounded.ArrowBackIos,
                contentDescription = null
            )
        }
}
