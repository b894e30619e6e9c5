/*
 * Draws the activity's top app bar with a fixed title and a back arrow, and takes the filter-icon
 * flag from shared state.
 */
package com.ralrarex.quotesAltDesign.ui.navigation.activities

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.ralrarex.core.R
import com.ralrarex.quotesAltDesign.ui.composables.widgets.TopAppBar

class TopAppBarContent(private val showFilterIcon: MutableState<Boolean>, private val activity: MainActivity) {
    /**
     * Reading showFilterIcon.value here makes the bar recompose whenever that state changes.
     */
    @Composable
    operator fun invoke() = TopAppBar(
        title = stringResource(id = R.string.qwotable),
        back = true,
        filterIcon = showFilterIcon.value,
        showSettings = false,
        uiViewModel = activity.uiViewModel,
        navController = null
    )
}
