/*
 * Shows an extended floating button for creating a new qwotable, and animates it in and out as the
 * shared showEditorOptions state changes. Tapping it clears the current selection before it opens
 * the add dialog, so the dialog opens with no qwotable selected.
 */
package com.ralrarex.quotesAltDesign.ui.navigation.activities

import com.ralrarex.quotesAltDesign.MainActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralrarex.core.R

class EditorOptionsContent(
    private val showEditorOptions: MutableState<Boolean>,
    private val activity: MainActivity,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        // Visibility follows the state's value on each recomposition, and the button animates in
        // and out rather than appearing or vanishing at once.
        AnimatedVisibility(visible = showEditorOptions.value) {
            ExtendedFloatingActionButton(
                onClick = {
                    activity.uiViewModel.setCurrentSelectedQwotable(null)
                    activity.uiViewModel.setShowAddDialog(true)
                }
            ) {
                // No content description is given because the text beside the icon already names
                // the action.
                Icon(
                    imageVector = Icons.Rounded.Edit,
                    contentDescription = null
                )
                // The padding is added on top of the caller's modifier to separate the label from
                // the icon.
                Text(
                    text = stringResource(id = R.string.create_qwotable),
                    modifier = modifier.padding(start = 4.dp)
                )
            }
        }
    }
}
