/*
 * Callable that closes the options bottom sheet in the given scope and then clears the view
 * model's options-dialog flag.
 */
package com.ralrarex.quotesAltDesign.ui.navigation.activities

import com.ralrarex.quotesAltDesign.MainActivity
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DismissOptionsSheet(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        scope.launch { sheetState.hide() }.invokeOnCompletion {
            // Checked after the hide job ends, so an interrupted hide keeps the flag set.
            if (!sheetState.isVisible) {
                activity.uiViewModel.setShowOptionsDialog(false)
            }
        }
    }
}
