package com.ralrarex.quotesAltDesign.presentation.screens.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.ralrarex.quotesAltDesign.R

/**
 * Holds the composable lambda that shows the settings title text.
 *
 * @see SettingsScreen
 */
internal object SettingsScreenLambda1 {
    /**
     * Displays the "Settings" string resource.
     */
    val `lambda-1` =
        @Composable {
            // The title comes from string resources, so it follows the device locale.
            Text(text = stringResource(id = R.string.settings))
        }
}
