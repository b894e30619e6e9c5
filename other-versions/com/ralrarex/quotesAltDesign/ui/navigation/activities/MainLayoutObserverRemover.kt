/*
 * Serves as the cleanup result of a Compose disposable effect: when that effect leaves
 * composition, dispose detaches nine observers that the main layout attached to view-model state.
 * Eight come off the activity's uiViewModel and one off its qwotableViewModel. Each constructor
 * argument must be the very observer instance that was registered, or removing it does nothing.
 */
package com.ralrarex.quotesAltDesign.ui.navigation.activities

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer
import com.ralrarex.core.database.Qwotable

class MainLayoutObserverRemover(
    private val activity: MainActivity,
    private val showBottomSheetObserver: Observer<Boolean>,
    private val currentQwotableObserver: Observer<Qwotable?>,
    private val showFilterIconObserver: Observer<Boolean>,
    private val showAddFABObserver: Observer<Boolean>,
    private val showEditingDialog: Observer<Boolean>,
    private val showWarningDialogObserver: Observer<Boolean>,
    private val showFilterDialogObserver: Observer<Boolean>,
    private val showInformationDialogObserver: Observer<Boolean>,
    private val showUpdateInformationDialog: Observer<Boolean>
) : DisposableEffectResult {

    /**
     * Without this step, the observers would keep being called on view-model changes after the
     * layout has left composition.
     */
    override fun dispose() {
        activity.uiViewModel.showQwotableOptionsBottomSheet.removeObserver(showBottomSheetObserver)
        activity.uiViewModel.currentSelectedQwotable.removeObserver(currentQwotableObserver)
        activity.uiViewModel.showFilterIcon.removeObserver(showFilterIconObserver)
        activity.uiViewModel.showAddFloatingActionButton.removeObserver(showAddFABObserver)
        activity.uiViewModel.showAddEditQwotableDialog.removeObserver(showEditingDialog)
        activity.uiViewModel.showErrorWarningDialog.removeObserver(showWarningDialogObserver)
        activity.uiViewModel.showFilterBottomSheet.removeObserver(showFilterDialogObserver)
        activity.uiViewModel.showInformationDialog.removeObserver(showInformationDialogObserver)
        activity.qwotableViewModel.qwotableFileUpdateAvailable.removeObserver(showUpdateInformationDialog)
    }
}
