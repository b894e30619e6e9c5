/*
 * Wraps a navigation controller so the bottom bar can be passed around as a composable and drawn
 * later with it.
 */
package com.ralrarex.quotesAltDesign.ui.navigation.activities

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.ralrarex.quotesAltDesign.ui.composables.widgets.BottomNavigationBar

class BottomBarContent(private val navController: NavHostController) {
    @Composable
    operator fun invoke() {
        BottomNavigationBar(navController = navController)
    }
}
