/*
 * Wraps the activity's default ViewModelProvider.Factory in a zero-argument function, so the
 * factory is read from the activity only when invoke runs.
 */
package com.ralrarex.quotesAltDesign.ui.navigation.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

internal class MainActivityFactory1(private val activity: ComponentActivity) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
