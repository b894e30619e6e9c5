/*
 * App widget receiver that hands the system's widget broadcasts to the QwotableWidget Glance
 * widget.
 */
package com.ralrarex.quotesAltDesign

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

class SimpleQwotableWidgetReceiver: GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget
        get() = QwotableWidget
}
