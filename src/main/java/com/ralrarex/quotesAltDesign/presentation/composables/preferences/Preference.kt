/*
 * Provides the building blocks of the settings list: a colored category heading, a plain clickable
 * row and a row with a trailing switch. All take strings that are already resolved and hold no
 * state of their own. The caller owns any value and changes it through the callbacks.
 */
package com.ralrarex.quotesAltDesign.presentation.composables.preferences

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * Drawn in the primary color, with extra top padding to separate one category from the one above.
 */
@Composable
fun PreferenceCategoryTitle(title: String) {
    Text(
        text = title,
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.titleSmall,
        modifier = Modifier.padding(start = 16.dp, top = 24.dp, bottom = 8.dp)
    )
}

/** A settings row; a click runs [onClick]. */
@Composable
fun Preference(title: String, subtitle: String, icon: ImageVector, onClick: () -> Unit) {
    // The icon has no content description because the title next to it already names the row.
    ListItem(
        modifier = Modifier.clickable(onClick = onClick),
        headlineContent = { Text(title) },
        supportingContent = { Text(subtitle) },
        leadingContent = { Icon(icon, contentDescription = null) }
    )
}

/** A settings row with a switch; the row and the switch both hand on the new value. */
@Composable
fun SwitchPreference(
    categoryTitle: String,
    categoryDescription: String,
    categoryIcon: ImageVector,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // A row click sends the negation of checked, so a tap on the row and a tap on the switch
    // report the same value. The caller must store that value and pass it back as checked, or the
    // switch does not move.
    ListItem(
        modifier = Modifier.clickable { onCheckedChange(!checked) },
        headlineContent = { Text(categoryTitle) },
        supportingContent = { Text(categoryDescription) },
        leadingContent = { Icon(categoryIcon, contentDescription = null) },
        trailingContent = { Switch(checked = checked, onCheckedChange = onCheckedChange) }
    )
}
