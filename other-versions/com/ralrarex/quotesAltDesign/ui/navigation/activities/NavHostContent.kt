/*
 * Builds the activity's navigation graph, which starts on the home route. The qwotable and home
 * screens come from content lambdas held by the activity, and the own-qwotables screen is built
 * from the activity's two view models. Once the graph is set up, an "action" extra on the
 * launching intent can move to another screen.
 */
package com.ralrarex.quotesAltDesign.ui.navigation.activities

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.ralrarex.quotesAltDesign.data.model.Screens
import com.ralrarex.quotesAltDesign.ui.composables.widgets.openScreen
import com.ralrarex.quotesAltDesign.ui.navigation.screens.OwnQwotablesScreen

@Composable
internal fun NavHostContent(
    navController: NavHostController,
    modifier: Modifier,
    activity: MainActivity,
    contentPadding: PaddingValues
) {
    // contentPadding is added to the caller's modifier, so every destination is inset by it.
    NavHost(
        navController = navController,
        startDestination = Screens.Home.route,
        modifier = modifier.padding(contentPadding)
    ) {
        composable(
            route = Screens.Qwotable.route,
            content = activity.qwotableContent
        )
        composable(
            route = Screens.Home.route,
            content = activity.homeContent
        )
        composable(
            route = Screens.OwnQwotables.route
        ) {
            OwnQwotablesScreen(
                qwotableViewModel = activity.qwotableViewModel,
                uiViewModel = activity.uiViewModel
            )
        }
    }
    // The launching intent may ask to open a specific screen
    activity.intent?.getStringExtra("action")
        ?.let {
            // Only "download" is handled, and it opens the qwotable route; any other value, or no
            // extra, leaves the start screen shown.
            when (it) {
                "download" -> {
                    openScreen(Screens.Qwotable.route, navController)
                }
            }
        }
}
