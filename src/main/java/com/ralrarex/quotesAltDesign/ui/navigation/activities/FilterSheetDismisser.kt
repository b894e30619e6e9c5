/*
 * Closes the filter sheet by animating it hidden in the given scope, then clears the view model's
 * filter-dialog flag.
 */
package com.ralrarex.quotesAltDesign.ui.navigation.activities

import com.ralrarex.quotesAltDesign.MainActivity
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FilterSheetDismisser(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        scope.launch { sheetState.hide() }.invokeOnCompletion {
            // Hiding can be cancelled, so the flag is cleared only if the sheet actually ended up
            // hidden.
            if (!sheetState.isVisible) {
                activity.uiViewModel.setShowFilterDialog(false)
            }
        }
    }
}
