package com.ralrarex.quotesAltDesign.domain.util

import android.content.Context
import android.net.Uri
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralrarex.quotesAltDesign.data.local.model.OwnQwotable
import java.io.File

/**
 * Backup of the own qwotables as a JSON file.
 */
object FileUtil {
    const val BACKUP_FILE_NAME = "qwotable_backup.qwotable"

    /** Writes the qwotables to the app's external files folder (internal if there is none). */
    fun createBackupFile(context: Context, ownQwotables: List<OwnQwotable>): File {
        val folder = context.getExternalFilesDir(null) ?: context.filesDir
        return File(folder, BACKUP_FILE_NAME).apply { writeText(Gson().toJson(ownQwotables)) }
    }

    /** Reads a backup; null when the file can't be opened or read. Ids are dropped, so each is inserted anew. */
    fun readFromBackupFile(context: Context, uri: Uri): List<OwnQwotable>? = try {
        context.contentResolver.openInputStream(uri)?.bufferedReader()?.use { reader ->
            Gson().fromJson<List<OwnQwotable>>(reader, object : TypeToken<List<OwnQwotable>>() {}.type)
                ?.map { it.copy(id = 0, isFavorite = false) }
        }
    } catch (e: Exception) {
        null
    }
}
