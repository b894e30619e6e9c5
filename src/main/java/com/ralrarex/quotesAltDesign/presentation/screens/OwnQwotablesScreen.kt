/*
 * Shows the user's own qwotables as a scrolling list of cards and records this screen's index in
 * the shared UIViewModel. The list is collected from a flow on QwotableViewModel, so each new
 * emission recomposes the LazyColumn, and a card's callback passes that card's qwotable to
 * UIViewModel.
 */
package com.ralrarex.quotesAltDesign.presentation.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ralrarex.quotesAltDesign.data.local.model.OwnQwotable
import com.ralrarex.quotesAltDesign.presentation.composables.QwotableItemCard
import com.ralrarex.quotesAltDesign.presentation.viewmodels.QwotableViewModel
import com.ralrarex.quotesAltDesign.presentation.viewmodels.UIViewModel

@Composable
fun OwnQwotablesScreen(qwotableViewModel: QwotableViewModel, uiViewModel: UIViewModel) {
    // This runs on every recomposition, not just once, so index 2 is written again each time this
    // screen redraws.
    uiViewModel.selectedScreenIndex = 2
    val qwotableList by qwotableViewModel.ownQwotables.collectAsState()

    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        // Keying by id lets Compose keep each card's state and animate it with animateItem when
        // the list changes; ids must be unique, since Compose rejects duplicate keys.
        items(qwotableList, key = { it.id }) { qwotable: OwnQwotable ->
            QwotableItemCard(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .animateItem(),
                qwotable = qwotable
            ) {
                // The selection is stored before the dialog flag is raised, so the options dialog
                // can read this card's qwotable as soon as it is shown.
                uiViewModel.setCurrentSelectedQwotable(qwotable)
                uiViewModel.setShowOptionsDialog(true)
            }
        }
    }

}
