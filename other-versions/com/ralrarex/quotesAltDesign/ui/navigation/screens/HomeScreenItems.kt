/*
 * Renders one home-screen list row: the invoke operator looks up the quote at an index and draws
 * it as a card, passing along shared favorite-icon state and per-item actions backed by the view
 * model.
 */
package com.ralrarex.quotesAltDesign.ui.navigation.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.ralrarex.core.database.Qwotable
import com.ralrarex.quotesAltDesign.data.UIViewModel
import com.ralrarex.quotesAltDesign.ui.composables.item_cards.QwotableItemCard

class HomeScreenItems(
    private val items: List<Qwotable>,
    private val showFavorites: MutableState<Boolean>,
    private val uiViewModel: UIViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Index must lie within items, or this throws.
        val item = items[index]
        QwotableItemCard(
            item = item,
            showFavoriteIcon = showFavorites,
            cardActions = HomeScreenItemAction(
                uiViewModel = uiViewModel,
                item = item
            )
        )
    }
}
