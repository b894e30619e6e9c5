/*
 * Renders a home-screen widget with Glance. provideGlance gets the shared QwotableRepository
 * through a Hilt entry point, fetches one quote before composing, and keeps the session showing
 * it. updateQwotableWidget bumps a refresh counter in the widget's state and requests an update;
 * the running composition sees the new count and fetches another quote. Tapping the quote or the
 * open button runs OpenAppActionCallback, and the renew button runs QuoteActionCallback.
 */
package com.ralrarex.quotesAltDesign

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.glance.Button
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.provideContent
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.currentState
import androidx.glance.background
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import com.ralrarex.quotesAltDesign.data.repository.QwotableRepository
import com.ralrarex.quotesAltDesign.domain.util.states.QwotableResult
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/**
 * The home-screen widget: a random quote with its author, a refresh action and an open-app action.
 */
object QwotableWidget : GlanceAppWidget() {

    /**
     * The widget object is not built by Hilt, so it reaches the singleton component through this
     * interface and EntryPointAccessors.fromApplication.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface WidgetEntryPoint {
        fun qwotableRepository(): QwotableRepository
    }

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val repository = EntryPointAccessors.fromApplication(context, WidgetEntryPoint::class.java).qwotableRepository()
        // Any result other than Success becomes null, which the text below turns into the
        // no-quotes message.
        suspend fun randomQuote() = (repository.getRandomQuote() as? QwotableResult.Success)?.data
        val firstQuote = randomQuote()
        provideContent {
            // A running session is only recomposed on update(): a new count of refreshes in the
            // widget's state has it fetch a new quote.
            val refreshes = currentState(REFRESHES) ?: 0
            // Example: a session that starts when the count is 2 keeps shownAt at 2 and shows
            // firstQuote. After a refresh sets the count to 3, produceState restarts for key 3,
            // and since 3 differs from 2 a new quote replaces the old one; a failed fetch shows
            // the no-quotes text.
            val shownAt = remember { refreshes }
            val quote by produceState(firstQuote, refreshes) { if (refreshes != shownAt) value = randomQuote() }
            GlanceTheme {
                Column(modifier = GlanceModifier.fillMaxSize().background(GlanceTheme.colors.widgetBackground).padding(12.dp)) {
                    Text(
                        text = quote?.quote ?: context.getString(R.string.no_quotes_available_widget_method),
                        style = TextStyle(fontWeight = FontWeight.Bold, color = GlanceTheme.colors.onSurface),
                        modifier = GlanceModifier.clickable(actionRunCallback<OpenAppActionCallback>())
                    )
                    // The author line is left out when the quote has no author.
                    quote?.takeIf { it.hasAuthor }?.let {
                        Text(text = it.author, style = TextStyle(color = GlanceTheme.colors.onSurface))
                    }
                    Row {
                        Button(text = context.getString(R.string.renew), onClick = actionRunCallback<QuoteActionCallback>())
                        Button(text = context.getString(R.string.open_app), onClick = actionRunCallback<OpenAppActionCallback>())
                    }
                }
            }
        }
    }

    private val REFRESHES = intPreferencesKey("refreshes")

    /** Shows a new random quote on the widget [glanceId]. */
    suspend fun updateQwotableWidget(context: Context, glanceId: GlanceId) {
        // A missing count is read as 0, so the first refresh stores 1.
        updateAppWidgetState(context, glanceId) { it[REFRESHES] = (it[REFRESHES] ?: 0) + 1 }
        // Must come after the state write so that the recomposition reads the new count.
        update(context, glanceId)
    }
}
