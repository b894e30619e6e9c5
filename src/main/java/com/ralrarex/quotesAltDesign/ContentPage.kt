package com.ralrarex.quotesAltDesign

import androidx.compose.runtime.Composable
import com.ralrarex.quotesAltDesign.presentation.screens.AppScreen

/**
 * MainActivity's page: the app's navigation with the activity's two view models.
 */
@Composable
fun ContentPage(activity: MainActivity) {
    activity.uiViewModel.bindQwotableViewModel(activity.qwotableViewModel)
    AppScreen(qwotableViewModel = activity.qwotableViewModel, uiViewModel = activity.uiViewModel)
}
