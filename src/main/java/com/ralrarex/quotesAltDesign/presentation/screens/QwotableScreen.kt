/*
 * Shows the qwotables from QwotableViewModel's language-filtered flow as a scrolling list of cards
 * and records index 0 as the selected screen in UIViewModel. A long press on a card stores that
 * qwotable as the current selection and then opens the options dialog.
 */
package com.ralrarex.quotesAltDesign.presentation.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ralrarex.quotesAltDesign.presentation.composables.QwotableItemCard
import com.ralrarex.quotesAltDesign.presentation.viewmodels.QwotableViewModel
import com.ralrarex.quotesAltDesign.presentation.viewmodels.UIViewModel

@Composable
fun QwotableScreen(qwotableViewModel: QwotableViewModel, uiViewModel: UIViewModel) {
    // This is assigned on every recomposition, so index 0 is written again whenever this screen
    // redraws.
    uiViewModel.selectedScreenIndex = 0
    // Collecting the flow as state recomposes the list each time a new filtered list is emitted.
    val qwotableList by qwotableViewModel.languageFilteredQwotables.collectAsState()

    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        // Without a key, items are tracked by position, and no animateItem is applied, so inserts
        // or removals shift card state by index instead of following each qwotable.
        items(qwotableList) { qwotable ->
            QwotableItemCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                qwotable = qwotable,
                onLongClick = {
                    uiViewModel.setCurrentSelectedQwotable(qwotable)
                    uiViewModel.setShowOptionsDialog(true)
                }
            )
        }
    }
}
