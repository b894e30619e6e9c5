/*
 * Supplies the home screen's content for a navigation route, and gives it the activity's
 * uiViewModel and qwotableViewModel so it shares their state with the rest of the activity.
 */
package com.ralrarex.quotesAltDesign.ui.navigation.activities

import com.ralrarex.quotesAltDesign.MainActivity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.ralrarex.quotesAltDesign.presentation.screens.HomeScreen

class HomeDestination(private val activity: MainActivity) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        HomeScreen(
            uiViewModel = activity.uiViewModel,
            qwotableViewModel = activity.qwotableViewModel
        )
    }
}
