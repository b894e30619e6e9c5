package com.ralrarex.quotesAltDesign.domain.util

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey

/**
 * The keys of the settings kept in [dataStore].
 */
object PreferenceKey {
    val SHOW_RANDOM_QUOTES = booleanPreferencesKey("show_random_quotes")
    /** A ThemeMode ordinal. */
    val DARK_MODE_KEY = intPreferencesKey("dark_mode")
    val SHOW_FAVORITES_KEY = booleanPreferencesKey("show_favorites")
    /** A SharePreferences ordinal. */
    val SHARE_PREFERENCE_KEY = intPreferencesKey("share_preference")
    val INCLUDE_LOCAL_QWOTABLES = booleanPreferencesKey("include_local_qwotables")
    val INCLUDE_OWN_QWOTABLES = booleanPreferencesKey("include_own_qwotables")
}
