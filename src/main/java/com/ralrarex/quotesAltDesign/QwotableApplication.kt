package com.ralrarex.quotesAltDesign

import android.app.Application
import android.content.Context
import android.content.Intent
import com.ralrarex.quotesAltDesign.domain.util.UncaughtExceptionHandler
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class QwotableApplication: Hilt_QwotableApplication() {
    override fun onCreate() {
        super.onCreate()
        val context: Context = this
        // Set in onCreate so it covers every thread for the whole process.
        Thread.setDefaultUncaughtExceptionHandler(UncaughtExceptionHandler(context, Intent(context, LogActivity::class.java)))
    }
}
