/*
 * Widget click handler that asks QwotableWidget to update the widget instance named by the tapped
 * GlanceId.
 */
package com.ralrarex.quotesAltDesign

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback

class QuoteActionCallback: ActionCallback {
    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters
    ) {
        QwotableWidget.updateQwotableWidget(context, glanceId)
    }
}
