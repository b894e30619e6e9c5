/*
 * Shows the user's own qwotables as a scrolling list of cards that follows the view model's
 * observedOwn live data. An effect copies each emission into local state, and tapping a card's
 * options button selects that qwotable and opens the options bottom sheet.
 */
package com.ralrarex.quotesAltDesign.ui.navigation.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.lifecycle.Observer

import com.ralrarex.core.database.Qwotable
import com.ralrarex.core.utils.QwotableViewModel
import com.ralrarex.quotesAltDesign.data.UIViewModel
import com.ralrarex.quotesAltDesign.ui.composables.item_cards.QwotableItemCard

@Composable
fun OwnQwotablesScreen(
    modifier: Modifier = Modifier,
    qwotableViewModel: QwotableViewModel,
    uiViewModel: UIViewModel,
) {
    // Starts empty, so no cards render until the first emission arrives.
    val qwotableList = remember {
        mutableStateOf(emptyList<Qwotable>())
    }

    // Keyed on the view model, so a new instance drops the old observer and subscribes again.
    // observeForever ignores lifecycle, so only the removal on dispose stops updates.
    DisposableEffect(qwotableViewModel) {
        val observer =
            Observer<List<Qwotable>> {
                qwotableList.value = it
            }
        qwotableViewModel.observedOwn.observeForever(observer)
        onDispose {
            qwotableViewModel.observedOwn.removeObserver(observer)
        }
    }

    LazyColumn(modifier = modifier.fillMaxSize()) {
        // The selection is set before the sheet flag, so the sheet has a qwotable when it opens.
        items(qwotableList.value) { qwotable ->
            QwotableItemCard(
                qwotable = qwotable,
                onShowOptionsClick = {
                    uiViewModel.currentSelectedQwotable = qwotable
                    uiViewModel.showQwotableOptionsBottomSheet = true
                },
            )
        }
    }
}
