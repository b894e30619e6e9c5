/*
 * Renders a settings section with a title, a row that asks UIViewModel to show the
 * share-preferences dialog, and a switch for showing favorites. The switch reads its checked state
 * from the app DataStore flow and writes changes back with an edit launched in a composition-bound
 * scope. The switch therefore follows the stored value, not the click itself.
 */
package com.ralrarex.quotesAltDesign.presentation.screens.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.material.icons.rounded.IosShare
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.datastore.preferences.core.edit
import com.ralrarex.quotesAltDesign.R
import com.ralrarex.quotesAltDesign.domain.util.PreferenceKey
import com.ralrarex.quotesAltDesign.domain.util.dataStore
import com.ralrarex.quotesAltDesign.presentation.composables.preferences.Preference
import com.ralrarex.quotesAltDesign.presentation.composables.preferences.PreferenceCategoryTitle
import com.ralrarex.quotesAltDesign.presentation.composables.preferences.SwitchPreference
import com.ralrarex.quotesAltDesign.presentation.viewmodels.UIViewModel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@Composable
fun QwotableSettingsCategory(uiViewModel: UIViewModel) {
    val context = LocalContext.current
    // DataStore edit is suspending, so it needs a scope; this one is cancelled when the composable
    // leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // A missing key maps to false, and the initial false holds until the first read emits, so a
    // stored true can briefly show as off.
    val state = context.dataStore.data.map {
        it[PreferenceKey.SHOW_FAVORITES_KEY] ?: false
    }.collectAsState(initial = false)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PreferenceCategoryTitle(title = stringResource(R.string.qwotable_settings))

        // The click only sets a flag on UIViewModel and shows nothing here itself.
        Preference(
            title = stringResource(R.string.share_preferences),
            subtitle = stringResource(R.string.share_preferences_summary),
            icon = Icons.Rounded.IosShare,
            onClick = {
                uiViewModel.setShowSharePreferenceDialog(true)
            }
        )

        // Both the description text and the checked state come from the same state.value, so they
        // always agree.
        SwitchPreference(
            categoryTitle = stringResource(R.string.show_favorites_preference_title),
            categoryDescription = stringResource(
                id = if (state.value) R.string.show_favorites_preference_true else R.string.show_favorites_preference_false
            ),
            categoryIcon = Icons.Rounded.Favorite,
            checked = state.value,
            onCheckedChange = {
                coroutineScope.launch {
                    // The lambda's it is the new checked value, and the write makes the data flow
                    // emit again, which recomposes the switch.
                    context.dataStore.edit { preferences ->
                        preferences[PreferenceKey.SHOW_FAVORITES_KEY] = it
                    }
                }
            }
        )
    }
}
