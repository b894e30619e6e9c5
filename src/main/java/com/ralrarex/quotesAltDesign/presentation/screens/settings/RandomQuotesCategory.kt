/*
 * Shows a settings section with three on/off preferences kept in the app's DataStore. Each
 * preference is read as a boolean flow and collected into Compose state. Each switch writes its
 * new value back through a coroutine, and that value then returns through the same flow to redraw
 * the switch. The two "include" switches are shown only while random quotes are enabled.
 */
package com.ralrarex.quotesAltDesign.presentation.screens.settings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Shuffle
import androidx.compose.material.icons.rounded.Storage
import androidx.compose.material.icons.rounded.SupervisedUserCircle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.datastore.preferences.core.edit

import com.ralrarex.quotesAltDesign.R
import com.ralrarex.quotesAltDesign.domain.util.PreferenceKey
import com.ralrarex.quotesAltDesign.domain.util.dataStore
import com.ralrarex.quotesAltDesign.presentation.composables.preferences.SwitchPreference

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@Composable
fun RandomQuotesCategory() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // A missing key reads as true, and the initial value is also true, so the first frame before
    // DataStore emits matches what a fresh install stores.
    val showRandomQuotes by context.dataStore.data.map {
        it[PreferenceKey.SHOW_RANDOM_QUOTES] ?: true
    }.collectAsState(initial = true)

    // Both "include" keys default to false, both when they are missing and before the first
    // emission.
    val showRandomLocalQwotables by context.dataStore.data.map {
        it[PreferenceKey.INCLUDE_LOCAL_QWOTABLES] ?: false
    }.collectAsState(initial = false)

    val showRandomOwnQwotables by context.dataStore.data.map {
        it[PreferenceKey.INCLUDE_OWN_QWOTABLES] ?: false
    }.collectAsState(initial = false)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // checked comes from the stored flow rather than local state, so the switch only flips
        // after the edit is saved and the data flow emits again; the trailing lambda receives the
        // requested value as it.
        SwitchPreference(
            categoryTitle = stringResource(id = R.string.show_random_quotes),
            categoryDescription = stringResource(
                id = if (showRandomQuotes)
                    R.string.show_random_quotes_true
                else R.string.show_random_quotes_false
            ),
            categoryIcon = Icons.Rounded.Shuffle,
            checked = showRandomQuotes
        ) {
            // edit is a suspend call, so it runs in the composition-bound scope, which is
            // cancelled when this composable leaves composition.
            scope.launch {
                context.dataStore.edit { preferences ->
                    preferences[PreferenceKey.SHOW_RANDOM_QUOTES] = it
                }
            }
        }

        // Hiding the nested switches does not touch their stored keys, so turning random quotes
        // off and on again restores their previous states.
        AnimatedVisibility(visible = showRandomQuotes) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                SwitchPreference(
                    categoryTitle = stringResource(id = R.string.include_local_qwotables),
                    categoryDescription = stringResource(
                        id = if (showRandomLocalQwotables) R.string.include_local_qwotables_true
                        else R.string.include_local_qwotables_false
                    ),
                    categoryIcon = Icons.Rounded.Storage,
                    checked = showRandomLocalQwotables
                ) {
                    // Writes only the local key; the other two keys are left as they are.
                    scope.launch {
                        context.dataStore.edit { preferences ->
                            preferences[PreferenceKey.INCLUDE_LOCAL_QWOTABLES] = it
                        }
                    }
                }

                SwitchPreference(
                    categoryTitle = stringResource(id = R.string.include_own_qwotables),
                    categoryDescription = stringResource(
                        id = if (showRandomOwnQwotables) R.string.include_own_qwotables_true
                        else R.string.include_own_qwotables_false
                    ),
                    categoryIcon = Icons.Rounded.SupervisedUserCircle,
                    checked = showRandomOwnQwotables
                ) {
                    // Same write path as above, applied to the own-items key.
                    scope.launch {
                        context.dataStore.edit { preferences ->
                            preferences[PreferenceKey.INCLUDE_OWN_QWOTABLES] = it
                        }
                    }
                }
            }
        }
    }
}
