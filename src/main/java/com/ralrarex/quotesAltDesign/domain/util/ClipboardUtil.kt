/*
 * Puts plain text on the system clipboard under the label "Qwotable". It copies either a quote
 * with optional author and source lines, or any string as is.
 */
package com.ralrarex.quotesAltDesign.domain.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipboardUtil {
    fun copyToClipboard(context: Context, text: String, author: String? = null, source: String? = null) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // With both null the clip is just the text. With author "A" and source "S" it becomes
            // text, line break, A, blank line, S.
            val content = StringBuilder(text).apply {
                author?.let{append("\n${it}\n")}
                source?.let{append("\n${it}")}
            }.toString()
            clipboard.setPrimaryClip(ClipData.newPlainText("Qwotable", content))
    }

    /**
     * The receiver form copies the string unchanged, with the same label.
     */
    fun String.copyToClipboard(context: Context) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("Qwotable", this))
    }
}
