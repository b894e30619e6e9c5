/*
 * Wraps the activity's ViewModelStore in a zero-argument function, reading it from the activity on
 * every invoke.
 */
package com.ralrarex.quotesAltDesign.ui.navigation.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

internal class MainActivityStore5(private val activity: ComponentActivity) :
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
