/*
 * Builds the home screen as one lazy column: a random-quote header, a favorites header, then one
 * row per favorite. On first composition it asks UIViewModel for a random quote. LiveData
 * observers registered with observeForever copy the loading flag, the quote text and the favorites
 * into remembered Compose state. onDispose removes each observer again, so none stays registered
 * after the screen leaves composition. The remembered state objects are passed to child
 * composables, which read them and can change them.
 */
package com.ralrarex.quotesAltDesign.ui.navigation.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Observer

import com.ralrarex.core.database.Qwotable
import com.ralrarex.core.utils.QwotableViewModel
import com.ralrarex.quotesAltDesign.data.UIViewModel

@Composable
fun HomeScreen(
    modifier: Modifier = Modifier,
    uiViewModel: UIViewModel,
    qwotableViewModel: QwotableViewModel
) {
    var favoritesList = remember { mutableStateOf(listOf<Qwotable>()) }
    val isLoading = remember { mutableStateOf(false) }
    val randomQuote = remember { mutableStateOf("") }
    val context = LocalContext.current
    val showFavorites = remember { mutableStateOf(false) }
    // The Unit key makes this run once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        uiViewModel.getRandomQuote(context)
    }
    // Keyed on uiViewModel, so both observers are removed and registered again only if a different
    // view model instance is passed.
    DisposableEffect(uiViewModel) {
        val loadingObserver = Observer<Boolean> { isLoading.value = it }
        val randomQuoteObserver = Observer<String> { randomQuote.value = it }
        uiViewModel.isLoadingRandomQuote.observeForever(loadingObserver)
        uiViewModel.randomQuote.observeForever(randomQuoteObserver)

        onDispose {
            uiViewModel.isLoadingRandomQuote.removeObserver(loadingObserver)
            uiViewModel.randomQuote.removeObserver(randomQuoteObserver)
        }
    }
    // listOf compares by contents, so this key changes only when either view model instance
    // changes.
    DisposableEffect(listOf(qwotableViewModel, uiViewModel)) {
        val observer = Observer<List<Qwotable>> { favorites ->
            favoritesList.value = favorites
        }
        qwotableViewModel.observedFavorites.observeForever(observer)
        onDispose {
            qwotableViewModel.observedFavorites.removeObserver(observer)
        }
    }
    DisposableEffect(qwotableViewModel) {
        val observer = Observer<List<Qwotable>> { qwotables ->
            favoritesList.value = qwotables
        }
        qwotableViewModel.observedFavorites.observeForever(observer)
        onDispose {
            qwotableViewModel.observedFavorites.removeObserver(observer)
        }
    }
    LazyColumn(modifier.fillMaxSize()) {
        item {
            QuoteHeader(modifier, randomQuote, uiViewModel, context, isLoading)
        }
        item {
            FavoritesHeader(showFavorites)
        }
        // Each emission replaces favoritesList.value, which recomposes the column and rebuilds
        // these rows; an empty list leaves only the two headers.
        items(favoritesList.value) {
            FavoriteItem(it, showFavorites, uiViewModel)
        }
    }
}
