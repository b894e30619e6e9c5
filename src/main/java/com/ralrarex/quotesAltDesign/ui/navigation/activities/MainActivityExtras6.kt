/*
 * Acts as a zero-argument function that yields CreationExtras for a view model lookup. If a
 * producer was supplied, its result is used. Otherwise the activity's default creation extras are
 * returned.
 */
package com.ralrarex.quotesAltDesign.ui.navigation.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

internal class MainActivityExtras6(
    private val extrasProducer: Function0<CreationExtras>?,
    private val activity: ComponentActivity
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val function = extrasProducer
        if (function != null) {
            var extras: CreationExtras? = function.invoke()
            // Fall back to the activity's defaults when the producer yields nothing
            if (extras == null) {
                extras = activity.defaultViewModelCreationExtras
            }
            return extras
        }
        // This path is taken only when the producer is null; nothing else is consulted.
        return activity.defaultViewModelCreationExtras
    }
}
