package com.ralrarex.quotesAltDesign.presentation.screens.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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
    Scaffold(
        topBar = {
            TopAppBar(
                title = SettingsScreenLambda1.`lambda-1`,
                navigationIcon = { IconButton(onClick = backNavigation, content = SettingsScreenLambda2.`lambda-2`) }
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
        ) {
            RandomQuotesCategory()
            QwotableSettingsCategory(viewModel)
            AppSettingsCategory(quotesViewModel, viewModel)
            InfoCategory(onOpenLicenseScreen = navigateToLicenses, uiViewModel = viewModel)
        }
    }
}
