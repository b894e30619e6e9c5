/*
 * Supplies the qwotable screen's content for a navigation route, and passes in the activity's view
 * models so that screen reads and changes the same state as the activity's bars and dialogs.
 */
package com.ralrarex.quotesAltDesign.ui.navigation.activities

import com.ralrarex.quotesAltDesign.MainActivity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.ralrarex.quotesAltDesign.presentation.screens.QwotableScreen

class QwotableDestination(private val activity: MainActivity) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        QwotableScreen(
            qwotableViewModel = activity.qwotableViewModel,
            uiViewModel = activity.uiViewModel
        )
    }
}
