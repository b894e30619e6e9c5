/*
 * Hilt application root that, on creation, installs a default uncaught-exception handler built
 * with an intent aimed at LogActivity.
 */
package com.ralrarex.quotesAltDesign

import android.content.Intent
import com.ralrarex.quotesAltDesign.domain.util.UncaughtExceptionHandler
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class QwotableApplication: Hilt_QwotableApplication() {
    override fun onCreate() {
        super.onCreate()
        Thread.setDefaultUncaughtExceptionHandler(UncaughtExceptionHandler(this, Intent(this, LogActivity::class.java)))
    }
}
