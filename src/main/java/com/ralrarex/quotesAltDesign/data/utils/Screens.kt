package com.ralrarex.quotesAltDesign.data.utils

/**
 * Navigation routes: the app's pages and the three screens of the main page.
 */
sealed class Screens(val route: String) {
    data object MainScreen : Screens("main")
    data object SettingsScreen : Screens("settings")
    data object LicensesScreen : Screens("licenses")
    data object HomeScreen : Screens("home")
    data object QwotableScreen : Screens("qwotables")
    data object OwnQwotableScreen : Screens("own")
}
