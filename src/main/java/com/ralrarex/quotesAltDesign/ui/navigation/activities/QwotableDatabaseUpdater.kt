/*
 * Suspends while the activity's qwotableViewModel refreshes its qwotables, so callers must invoke
 * it from a coroutine.
 */
package com.ralrarex.quotesAltDesign.ui.navigation.activities

import com.ralrarex.quotesAltDesign.MainActivity
import kotlinx.coroutines.CoroutineScope

class QwotableDatabaseUpdater(private val activity: MainActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        activity.qwotableViewModel.refreshQwotables()
    }
}
