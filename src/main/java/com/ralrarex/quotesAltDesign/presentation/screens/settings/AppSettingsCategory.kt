/*
 * Renders the app-settings section of the settings screen, with a title, an update-check entry and
 * a theme entry. The update entry checks connectivity, then starts the view model's update check.
 * When that job finishes and no update is reported, it fills and shows the shared info dialog
 * through the UI view model. The theme entry reads the stored dark-mode preference from the
 * DataStore as a ThemeMode ordinal and turns it into a summary string and an icon.
 */
package com.ralrarex.quotesAltDesign.presentation.screens.settings

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.DarkMode
import androidx.compose.material.icons.rounded.LightMode
import androidx.compose.material.icons.rounded.Update
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import com.ralrarex.quotesAltDesign.R
import com.ralrarex.quotesAltDesign.domain.util.ConnectionHelperImpl
import com.ralrarex.quotesAltDesign.domain.util.PreferenceKey
import com.ralrarex.quotesAltDesign.domain.util.dataStore
import com.ralrarex.quotesAltDesign.domain.util.states.ThemeMode
import com.ralrarex.quotesAltDesign.presentation.composables.preferences.Preference
import com.ralrarex.quotesAltDesign.presentation.composables.preferences.PreferenceCategoryTitle
import com.ralrarex.quotesAltDesign.presentation.viewmodels.QwotableViewModel
import com.ralrarex.quotesAltDesign.presentation.viewmodels.UIViewModel

import kotlinx.coroutines.flow.map

@Composable
fun AppSettingsCategory(
    qwotableViewModel: QwotableViewModel,
    uiViewModel: UIViewModel,
) {
    val context = LocalContext.current
    val updateAvailable by qwotableViewModel.updateAvailable.collectAsState()
    // A missing key falls back to the SYSTEM_MODE ordinal, and so does the initial value before
    // the DataStore first emits, so the first frame shows the system entry.
    val themeMode by context.dataStore.data.map { it[PreferenceKey.DARK_MODE_KEY] ?: ThemeMode.SYSTEM_MODE.ordinal }
        .collectAsState(ThemeMode.SYSTEM_MODE.ordinal)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PreferenceCategoryTitle(title = stringResource(R.string.app_settings))
        Preference(
            title = stringResource(R.string.check_for_updates),
            subtitle = stringResource(R.string.check_for_updates_summary),
            icon = Icons.Rounded.Update,
            onClick = {
                val connectionHelper = ConnectionHelperImpl(context)
                if (connectionHelper.isConnected()) {
                    // When the device is offline the click does nothing. The completion handler
                    // runs once the returned job ends.
                    qwotableViewModel.checkForUpdates().invokeOnCompletion {
                        // The title and message are set before the show flag, so the dialog opens
                        // with its text in place.
                        if (!updateAvailable) {
                            uiViewModel.setInfoDialogTitle(context.getString(R.string.no_update_available_title))
                            uiViewModel.setInfoDialogMessage(context.getString(R.string.no_update_available))
                            uiViewModel.setShowInfoDialog(true)
                        }
                    }

                }
            },
        )
        val themeTitle = stringResource(R.string.app_theme)
        val themeSummary = stringResource(
            when (themeMode) {
                ThemeMode.LIGHT_MODE.ordinal -> R.string.light_mode
                ThemeMode.DARK_MODE.ordinal -> R.string.dark_mode
                else -> R.string.system_mode
            }
        )

        // In system mode the icon follows whether the system is currently dark.
        val themeIcon = when (themeMode) {
            ThemeMode.LIGHT_MODE.ordinal -> Icons.Rounded.LightMode
            ThemeMode.DARK_MODE.ordinal -> Icons.Rounded.DarkMode
            else -> if (isSystemInDarkTheme()) Icons.Rounded.DarkMode else Icons.Rounded.LightMode
        }

        // The trailing lambda is the click handler. It only raises the theme picker flag; choosing
        // and saving the mode happens elsewhere.
        Preference(title = themeTitle, subtitle = themeSummary, icon = themeIcon) {
            uiViewModel.setShowThemePickerDialog(true)
        }
    }
}
