/*
 * Widget click handler that opens MainActivity and passes an "action" extra of "download", which
 * the activity can read to tell how it was opened.
 */
package com.ralrarex.quotesAltDesign

import android.content.Context
import android.content.Intent
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback

class OpenAppActionCallback: ActionCallback {
    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters
    ) {
        val intent = Intent(context, MainActivity::class.java).apply {
            // Android requires this flag when an activity is started from a context that is not an
            // activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("action", "download")
        }
        context.startActivity(intent)
    }
}
