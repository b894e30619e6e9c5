/*
 * Callable that hides the options bottom sheet and then turns off the options dialog and turns on
 * the edit dialog through the UI view model.
 */
package com.ralrarex.quotesAltDesign.ui.navigation.activities

import com.ralrarex.quotesAltDesign.MainActivity
import androidx.compose.material3.SheetState
import com.ralrarex.quotesAltDesign.data.shared.Qwotable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OpenEditQwotableDialog(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val activity: MainActivity
) : (Qwotable) -> Unit {
    override fun invoke(qwotable: Qwotable) {
        scope.launch { sheetState.hide() }.invokeOnCompletion {
            // The completion handler also runs when the hide is cancelled, so this check opens the
            // edit dialog only once the sheet is gone.
            if (!sheetState.isVisible) {
                activity.uiViewModel.setShowOptionsDialog(false)
                activity.uiViewModel.setShowEditDialog(true)
            }
        }
    }
}
