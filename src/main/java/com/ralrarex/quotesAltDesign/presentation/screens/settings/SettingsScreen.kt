/*
 * Lays out the settings page: a Scaffold whose top bar shows the settings title and a back button
 * wired to the caller's backNavigation, and a scrolling column of four category composables below
 * it. The UIViewModel goes to three of the categories, and the QwotableViewModel only to the app
 * settings one. The title and icon are composable lambdas kept in private top-level vals.
 */
package com.ralrarex.quotesAltDesign.presentation.screens.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBackIos
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.ralrarex.quotesAltDesign.R
import com.ralrarex.quotesAltDesign.presentation.viewmodels.QwotableViewModel
import com.ralrarex.quotesAltDesign.presentation.viewmodels.UIViewModel

/**
 * The four settings categories under a top bar with the settings title and a back button.
 */
@Composable
fun SettingsScreen(
    viewModel: UIViewModel,
    quotesViewModel: QwotableViewModel,
    navigateToLicenses: () -> Unit,
    backNavigation: () -> Unit
) {
    // innerPadding is applied before verticalScroll, so the scrolling column starts below the top
    // bar rather than beneath it.
    Scaffold(
        topBar = {
            TopAppBar(
                title = settingsTitle,
                navigationIcon = { IconButton(onClick = backNavigation, content = backArrowIcon) }
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
        ) {
            // The call order here is the top-to-bottom order of the categories on screen.
            RandomQuotesCategory()
            QwotableSettingsCategory(viewModel)
            AppSettingsCategory(quotesViewModel, viewModel)
            InfoCategory(onOpenLicenseScreen = navigateToLicenses, uiViewModel = viewModel)
        }
    }
}

/**
 * Displays the "Settings" string resource.
 */
private val settingsTitle =
    @Composable {
        // stringResource resolves during composition, so the title follows the current
        // configuration's locale.
        Text(text = stringResource(id = R.string.settings))
    }

/**
 * Displays a back arrow icon without a content description.
 */
private val backArrowIcon =
    @Composable {
        Icon(
            imageVector = Icons.AutoMirrored.Rounded.ArrowBackIos,
            contentDescription = null
        )
    }
