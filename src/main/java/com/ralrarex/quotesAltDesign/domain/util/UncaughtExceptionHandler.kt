/*
 * Handles an uncaught throwable by saving a plain-text crash report to internal storage and then
 * starting a log screen supplied by the caller. The report holds the throwable, its stack trace,
 * the build version and device details. The caller's intent gets the report's path, the short
 * message and the full stack trace as extras, so the log screen can show them even if the file
 * write failed. The process is then killed, so the handler never returns to the crashed thread.
 */
package com.ralrarex.quotesAltDesign.domain.util

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Process
import com.ralrarex.quotesAltDesign.BuildConfig
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import kotlin.system.exitProcess

class UncaughtExceptionHandler(private val context: Context, private val logIntent: Intent) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        // A throwable without a message, such as many null-pointer errors, is named by its class.
        val crash = e.message ?: e.toString()
        // The stack trace is captured once as text, so the same string feeds both the file and the
        // intent.
        val sw = StringWriter()
        e.printStackTrace(PrintWriter(sw))
        val exceptionStackTrace = sw.toString()
        // This also prints the trace to standard error, so it still reaches the system log.
        e.printStackTrace()

        // Write a crash report to the app's internal storage
        try {
            // MODE_PRIVATE overwrites the file, so it holds only the latest crash.
            val fos = context.openFileOutput(
                "logs.txt",
                Context.MODE_PRIVATE
            )
            // Commas in the stack trace become line breaks, so the report splits at every
            // comma.
            fos.use { it.write(
                ("------Message------" +
                        "\n\n" +
                        e.toString() +
                        "\n\n" +
                        "------Logs------" +
                        "\n\n" +
                        exceptionStackTrace.replace(",", "\n") +
                        "\n\n" +
                        "------App information------" +
                        "\n\n" +
                        "Version Code: " +
                        BuildConfig.VERSION_CODE +
                        "\n" +
                        "Version Name: " +
                        BuildConfig.VERSION_NAME +
                        "\n\n" +
                        "------Device information------" +
                        "\n\n" +
                        "Android version: " +
                        Build.VERSION.RELEASE +
                        "\n" +
                        "Android SDK Integer: " +
                        Build.VERSION.SDK_INT +
                        "\n" +
                        "Device Manufacturer: " +
                        Build.MANUFACTURER +
                        "\n" +
                        "Device Brand: " +
                        Build.BRAND +
                        "\n" +
                        "Device Model: " +
                        Build.MODEL).toByteArray()
            ) }
        } catch (writeError: Exception) {
            // A failed write is only printed. The log screen still opens with the path, which may
            // then name a missing or partial file.
            writeError.printStackTrace()
        }

        // Open the log screen in a fresh task, then terminate the crashed process
        logIntent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        // openFileOutput writes into filesDir, so this path names the same logs.txt.
        logIntent.putExtra(
            "filePath",
            context.filesDir.toString() + File.separator + "logs.txt"
        )
        // Unlike the file, these extras carry the stack trace with its commas kept.
        logIntent.putExtra("logs", crash)
        logIntent.putExtra("logs_detailed", exceptionStackTrace)
        context.startActivity(logIntent)
        // The activity is started before the kill, because nothing after the kill can be relied on
        // to run.
        Process.killProcess(Process.myPid())
        exitProcess(1)
    }
}
