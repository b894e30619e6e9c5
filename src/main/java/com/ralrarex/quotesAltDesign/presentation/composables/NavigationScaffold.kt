/*
 * Lays out a screen as the given content, filling the space above a three-item bottom navigation
 * bar. The highlighted item comes from the UIViewModel's selectedScreen flow, compared against
 * each item's position in the list. Tapping an item only navigates and does not itself change
 * selectedScreen.
 */
package com.ralrarex.quotesAltDesign.presentation.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material.icons.rounded.FormatQuote
import androidx.compose.material.icons.rounded.Home
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.ralrarex.quotesAltDesign.R
import com.ralrarex.quotesAltDesign.data.utils.Screens
import com.ralrarex.quotesAltDesign.presentation.viewmodels.UIViewModel

/**
 * [content] above a bottom bar that moves between Qwotables, Home and Own; the selected item is
 * the UIViewModel's selectedScreenIndex.
 */
@Composable
fun NavigationScaffold(
    navController: NavHostController,
    uiViewModel: UIViewModel,
    content: @Composable () -> Unit
) {
    // Index 0 is Qwotables, 1 Home and 2 Own, the order of the items below; any other value leaves
    // no item highlighted.
    val selected by uiViewModel.selectedScreen.collectAsState()
    val items = listOf(
        Triple(Screens.QwotableScreen.route, R.string.qwotables, Icons.Rounded.FormatQuote),
        Triple(Screens.HomeScreen.route, R.string.home, Icons.Rounded.Home),
        Triple(Screens.OwnQwotableScreen.route, R.string.own, Icons.Rounded.Edit)
    )
    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) gives the content all the height the bar does not use, so the bar stays at
        // the bottom.
        Box(modifier = Modifier.weight(1f)) { content() }
        NavigationBar {
            items.forEachIndexed { index, (route, label, icon) ->
                NavigationBarItem(
                    selected = selected == index,
                    onClick = {
                        navController.navigate(route) {
                            // Each tap first drops whatever lies above Home in the back stack, so
                            // switching tabs does not pile up screens.
                            popUpTo(Screens.HomeScreen.route)
                            // Tapping the tab that is already shown reuses its existing entry
                            // instead of pushing a second copy.
                            launchSingleTop = true
                        }
                    },
                    icon = { Icon(icon, contentDescription = null) },
                    label = { Text(stringResource(label)) }
                )
            }
        }
    }
}
