/*
 * The caller decides darkTheme; the function only picks darkColorScheme or lightColorScheme from
 * it and leaves typography and shapes to MaterialTheme's defaults.
 */
package com.ralrarex.quotesAltDesign.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * Material 3 with the default light or dark colours.
 */
@Composable
fun QwotableTheme(darkTheme: Boolean, content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme(),
        content = content
    )
}
