/*
 * Builds the home screen as one scrolling list: a random-quote card, an arrow that toggles the
 * favorites, then one card per favorite quote. Favorites and the random quote come from
 * QwotableViewModel as Compose state, and the random-card setting is read from DataStore. Every
 * user action is passed to UIViewModel setters, which hold loading, dialog, selection and
 * favorites-visibility state. Loading a new random quote calls QwotableViewModel, and the returned
 * job clears the loading flag when it ends.
 */
package com.ralrarex.quotesAltDesign.presentation.screens

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.ralrarex.quotesAltDesign.R
import com.ralrarex.quotesAltDesign.domain.util.PreferenceKey
import com.ralrarex.quotesAltDesign.domain.util.dataStore
import com.ralrarex.quotesAltDesign.presentation.composables.QwotableItemCard
import com.ralrarex.quotesAltDesign.presentation.composables.RandomQuoteCard
import com.ralrarex.quotesAltDesign.presentation.composables.RotatableArrow
import com.ralrarex.quotesAltDesign.presentation.viewmodels.QwotableViewModel
import com.ralrarex.quotesAltDesign.presentation.viewmodels.UIViewModel

import kotlinx.coroutines.flow.map

@Composable
fun HomeScreen(uiViewModel: UIViewModel, qwotableViewModel: QwotableViewModel) {
    // This runs on every recomposition, so the screen index is set to 1 again each time HomeScreen
    // is composed.
    uiViewModel.selectedScreenIndex = 1
    val context = LocalContext.current
    val favoritesList by qwotableViewModel.favoriteQwotables.collectAsState()
    val randomQuote by qwotableViewModel.randomQuote.collectAsState()
    // This is remembered across recompositions and starts false, so the random card stays hidden
    // until the effect below has run at least once.
    val preferenceLoaded = remember {
        mutableStateOf(false)
    }
    // A missing SHOW_RANDOM_QUOTES entry counts as true; null stands until the first DataStore
    // emission arrives.
    val showRandomQuoteCard by context.dataStore.data.map {
        it[PreferenceKey.SHOW_RANDOM_QUOTES] ?: true
    }.collectAsState(initial = null)

    // The card is only shown once the stored preference has been read
    LaunchedEffect(showRandomQuoteCard) {
        // The effect is keyed on the preference, so it runs again whenever the preference changes;
        // once a Boolean has been emitted, this holds true.
        preferenceLoaded.value = showRandomQuoteCard != null
    }

    val showFavorites by uiViewModel.showFavorites.collectAsState()
    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        item {
            // Both conditions must hold. If the stored preference is false, the card stays hidden
            // even after loading; if it is true but the effect has not run yet, it stays hidden
            // for that frame.
            RandomQuoteCard(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                randomQuote = randomQuote,
                visible = showRandomQuoteCard == true && preferenceLoaded.value,
                uiViewModel = uiViewModel,
                onLoadNewRandomQuote = {
                    uiViewModel.setRandomQuoteLoading(true)
                    qwotableViewModel.getRandomQuote().invokeOnCompletion {
                        // invokeOnCompletion fires whether the job completes, fails or is
                        // cancelled, so the loading flag is cleared in each case.
                        uiViewModel.setRandomQuoteLoading(false)
                    }
                },
                onShowInfoClicked = {
                    uiViewModel.setInfoDialogTitle(context.getString(R.string.about_random_quote_title))
                    uiViewModel.setInfoDialogMessage(context.getString(R.string.about_random_quote))
                    uiViewModel.setInfoDialogConfirmAction(null)
                    uiViewModel.setShowInfoDialog(true)
                }
            )
        }
        item {
            // The arrow's rotation mirrors showFavorites, and a click writes the inverted value
            // back through UIViewModel.
            RotatableArrow(
                rotated = showFavorites,
                onClick = {
                    uiViewModel.setShowFavorites(!showFavorites)
                }
            )
        }
        // Favorites are always added as list items; hiding is done through the visible flag, not
        // by leaving them out. A long click stores the quote as the selection before it opens the
        // options dialog.
        items(favoritesList) { qwotable ->
            QwotableItemCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                qwotable = qwotable,
                visible = showFavorites,
                onLongClick = {
                    uiViewModel.setCurrentSelectedQwotable(qwotable)
                    uiViewModel.setShowOptionsDialog(true)
                }
            )
        }
    }
}
