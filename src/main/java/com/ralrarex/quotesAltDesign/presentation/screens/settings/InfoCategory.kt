/*
 * Builds the licenses-and-privacy section of the settings screen as a titled column of three
 * tappable rows. The licenses row hands navigation to the caller, while the privacy and
 * permissions rows write a title and message into the shared UIViewModel and then set its
 * info-dialog flag.
 */
package com.ralrarex.quotesAltDesign.presentation.screens.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.GppGood
import androidx.compose.material.icons.rounded.GppMaybe
import androidx.compose.material.icons.rounded.LocalPolice
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.ralrarex.quotesAltDesign.R
import com.ralrarex.quotesAltDesign.presentation.composables.preferences.PreferenceCategoryTitle
import com.ralrarex.quotesAltDesign.presentation.composables.preferences.Preference
import com.ralrarex.quotesAltDesign.presentation.viewmodels.UIViewModel

@Composable
fun InfoCategory(onOpenLicenseScreen: () -> Unit, uiViewModel: UIViewModel) {
    // Read once during composition because the onClick lambdas run outside composition, where the
    // composable stringResource cannot be called, so they resolve text with context.getString
    // instead.
    val context = LocalContext.current
    Column {
        PreferenceCategoryTitle(title = stringResource(id = R.string.licenses_and_privacy))
        // Passes the caller's callback straight through, touching no view-model state.
        Preference(
            title = stringResource(id = R.string.licenses),
            subtitle = stringResource(id = R.string.licenses_summary),
            icon = Icons.Rounded.LocalPolice,
            onClick = onOpenLicenseScreen
        )
        // Title and message are set before the show flag is raised, so the dialog text is already
        // in place when it is flagged visible.
        Preference(
            title = stringResource(id = R.string.your_privacy),
            subtitle = stringResource(id = R.string.your_privacy_summary),
            icon = Icons.Rounded.GppMaybe,
            onClick = {
                uiViewModel.setInfoDialogTitle(title = context.getString(R.string.your_privacy))
                uiViewModel.setInfoDialogMessage(msg = context.getString(R.string.your_privacy_message))
                uiViewModel.setShowInfoDialog(true)
            }
        )
        // Shares the one dialog state with the privacy row, so each tap overwrites whatever title
        // and message were last set.
        Preference(
            title = stringResource(id = R.string.permissions),
            subtitle = stringResource(id = R.string.permissions_summary),
            icon = Icons.Rounded.GppGood,
            onClick = {
                uiViewModel.setInfoDialogTitle(title = context.getString(R.string.permissions))
                uiViewModel.setInfoDialogMessage(msg = context.getString(R.string.permissions_messages))
                uiViewModel.setShowInfoDialog(true)
            }
        )
    }
}
