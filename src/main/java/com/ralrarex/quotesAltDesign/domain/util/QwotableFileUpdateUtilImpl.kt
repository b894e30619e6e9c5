package com.ralrarex.quotesAltDesign.domain.util

import android.content.Context
import com.ralrarex.quotesAltDesign.domain.util.apis.QwotableAPI

/** The newest version in Qwotable/QwotableVersion.json (0 when it lists none). */
suspend fun QwotableAPI.latestVersion(): Int = getQwotableVersionInfo().maxOfOrNull { it.version } ?: 0

/**
 * Compares the newest version in Qwotable/QwotableVersion.json with the version of the last download.
 */
class QwotableFileUpdateUtilImpl(context: Context, private val qwotableAPI: QwotableAPI) : QwotableFileUpdateUtil {
    private val preferences = context.getSharedPreferences("qwotable_file", Context.MODE_PRIVATE)

    override val localVersionNumber: Int
        get() = preferences.getInt(VERSION_KEY, 0)

    /** Throws when the server can't be reached. */
    override suspend fun isUpdateAvailable(): Boolean = qwotableAPI.latestVersion() > localVersionNumber

    override fun updateLocalVersionNumber(newVersion: Int) {
        preferences.edit().putInt(VERSION_KEY, newVersion).apply()
    }

    private companion object {
        const val VERSION_KEY = "local_version"
    }
}
