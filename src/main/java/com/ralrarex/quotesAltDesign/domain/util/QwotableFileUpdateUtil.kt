/*
 * Declares how a caller reads the stored local version number, asks whether an update is
 * available, and records a new version number.
 */
package com.ralrarex.quotesAltDesign.domain.util

interface QwotableFileUpdateUtil {
    val localVersionNumber: Int
    suspend fun isUpdateAvailable(): Boolean
    fun updateLocalVersionNumber(newVersion: Int)
}
