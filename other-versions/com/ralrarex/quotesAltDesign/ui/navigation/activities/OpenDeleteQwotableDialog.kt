/*
 * Callable that hides the options bottom sheet and then swaps it for the deletion warning dialog
 * by setting flags on the UI view model.
 */
package com.ralrarex.quotesAltDesign.ui.navigation.activities

import androidx.compose.material3.SheetState
import com.ralrarex.core.database.Qwotable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OpenDeleteQwotableDialog(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val activity: MainActivity
) : (Qwotable) -> Unit {
    override fun invoke(qwotable: Qwotable) {
        scope.launch { sheetState.hide() }.invokeOnCompletion {
            // Runs after the hide job ends, even when it was cancelled, so the flags change only
            // if the sheet really closed.
            if (!sheetState.isVisible) {
                activity.uiViewModel.showQwotableOptionsBottomSheet = false
                activity.uiViewModel.showDeletionWarningDialog = true
            }
        }
    }
}
