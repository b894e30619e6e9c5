/*
 * Builds the app's navigation graph of three destinations, starting at the main screen. Main and
 * settings get the same two view-model instances from the caller. Main pushes settings, settings
 * pushes licenses, and settings and licenses each pop one entry to go back.
 */
package com.ralrarex.quotesAltDesign.presentation.screens

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import com.ralrarex.quotesAltDesign.data.utils.Screens
import com.ralrarex.quotesAltDesign.presentation.screens.settings.SettingsScreen
import com.ralrarex.quotesAltDesign.presentation.viewmodels.QwotableViewModel
import com.ralrarex.quotesAltDesign.presentation.viewmodels.UIViewModel

@Composable
fun AppScreen(
    qwotableViewModel: QwotableViewModel,
    uiViewModel: UIViewModel
) {
    // Remembered so the controller and its back stack survive recomposition; every navigate and
    // pop lambda below captures this one instance.
    val controller = rememberNavController()
    NavHost(
        navController = controller,
        startDestination = Screens.MainScreen.route
    ) {
        composable(
            route = Screens.MainScreen.route
        ) {
            MainScreen(
                qwotableViewModel,
                uiViewModel = uiViewModel,
                onSettingsPressed = { controller.navigate(Screens.SettingsScreen.route) }
            )
        }
        composable(
            route = Screens.SettingsScreen.route
        ) {
            SettingsScreen(
                viewModel = uiViewModel,
                quotesViewModel = qwotableViewModel,
                navigateToLicenses = { controller.navigate(Screens.LicensesScreen.route) },
                backNavigation = { controller.popBackStack() }
            )
        }
        composable(
            route = Screens.LicensesScreen.route
        ) {
            // Going back from licenses pops one entry, returning to settings when licenses was
            // reached from there.
            LicensesScreen {
                controller.popBackStack()
            }
        }
    }
}
