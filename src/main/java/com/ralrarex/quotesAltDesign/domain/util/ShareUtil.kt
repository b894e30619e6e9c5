/*
 * Sends quote text to other apps through the system share chooser, using a plain-text ACTION_SEND
 * intent whose subject is the app name. The Qwotable extension reads a SharePreferences ordinal,
 * decides whether the author and source go along, and passes the pieces to share, which builds the
 * body with getShareText. The String extension skips that step and sends its receiver unchanged.
 * Both paths open the chooser from the given context.
 */
package com.ralrarex.quotesAltDesign.domain.util

import android.content.Context
import android.content.Intent
import android.view.View
import com.ralrarex.quotesAltDesign.R
import com.ralrarex.quotesAltDesign.data.shared.Qwotable
import com.ralrarex.quotesAltDesign.domain.util.states.SharePreferences

object ShareUtil {
    /**
     * Sends the receiver string as it is, with no author or source lines.
     */
    fun String.share(context: Context) {
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
            putExtra(Intent.EXTRA_TEXT, this@share)
        }

        context.startActivity(
            Intent.createChooser(
                sendIntent,
                context.getString(R.string.share_using)
            )
        )
    }

    fun Qwotable.share(context: Context, sharePreferences: Int) {
        // The int is matched against the enum ordinals, so it has to follow the SharePreferences
        // order; a value that matches none of them shares nothing.
        if (sharePreferences == SharePreferences.QUOTE_ONLY.ordinal) {
            quote.share(context)
        } else if (sharePreferences == SharePreferences.QUOTE_AND_AUTHOR_ONLY.ordinal) {
            // When the chosen part is missing, sharing falls back to the bare quote.
            if (!hasAuthor) {
                quote.share(context)
            } else {
                share(context, quote, author, null)
            }
        } else if (sharePreferences == SharePreferences.QUOTE_AND_SOURCE_ONLY.ordinal) {
            if (!hasSource) {
                quote.share(context)
            } else {
                share(context, quote, null, source)
            }
        } else if (sharePreferences == SharePreferences.EVERYTHING.ordinal) {
            // Without an author, only the source goes along; if source is null as well,
            // getShareText yields the quote alone.
            if (!hasAuthor) {
                share(context, quote, null, source)
            } else {
                share(context, quote, author, source)
            }
        }
    }

    fun share(context: Context, quote: String, author: String? = null, source: String? = null) {
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
            putExtra(Intent.EXTRA_TEXT, getShareText(context, quote, author, source))
        }

        context.startActivity(
            Intent.createChooser(
                sendIntent,
                context.getString(R.string.share_using)
            )
        )
    }

    // Builds the quote text, followed by a blank line and the author and/or source lines when present
    private fun getShareText(context: Context, quote: String, author: String?, source: String?): String {
        // An empty quote is returned unchanged, and any author or source is dropped.
        if (quote.isNotEmpty()) {
            val builder = StringBuilder()
            builder.append(quote)

            if (author != null || source != null) {
                // Two line breaks after the quote leave one blank line before the credits.
                builder.appendLine()
                builder.appendLine()
            }

            if (author != null) {
                // For quote "Q", author "A" and source "S", the text is Q, a blank line, the by
                // line for A, a line break, then the in_source line for S. With an author alone,
                // the text ends on the by line with no trailing break.
                if (source != null) {
                    builder.append(context.getString(R.string.by, author))
                    builder.appendLine()
                } else {
                    builder.append(context.getString(R.string.by, author))
                }
            }

            if (source != null) {
                builder.append(context.getString(R.string.in_source, source))
            }

            return builder.toString()
        }

        return quote
    }

    fun View.share(context: Context) {

    }
}
