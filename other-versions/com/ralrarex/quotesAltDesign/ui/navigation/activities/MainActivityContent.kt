/*
 * Fills the whole screen with a Surface painted in the theme's background color and draws the
 * activity's main layout inside it.
 */
package com.ralrarex.quotesAltDesign.ui.navigation.activities

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun MainActivityContent(activity: MainActivity) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background
    ) {
        activity.MainLayout()
    }
}
