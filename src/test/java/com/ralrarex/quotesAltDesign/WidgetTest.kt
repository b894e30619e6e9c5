/*
 * Robolectric tests for the QwotableWidget home-screen widget, served by the mock quote services.
 * Two tests render the widget's composition into RemoteViews, apply them inside a FrameLayout and
 * collect every TextView text: one expects a random quote with its author, the other the fallback
 * string when all services fail. The refresh test binds a real widget id, lets Glance update it
 * through WorkManager and checks that the action callback brings in a quote from the changed
 * bodies. The last test checks that the open-app callback starts MainActivity.
 */
package com.ralrarex.quotesAltDesign

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.glance.ExperimentalGlanceApi
import androidx.glance.action.actionParametersOf
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.compose
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home-screen widget, composed by Glance under the app's own Application. */
@OptIn(ExperimentalGlanceApi::class)
@RunWith(RobolectricTestRunner::class)
class WidgetTest {
    /**
     * A new instance per test starts the server and clears the stored settings.
     */
    private val services = TestServices()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After fun tearDown() = services.shutdown()

    /**
     * Only TextViews contribute text; ViewGroups are walked depth-first, and any other view adds
     * nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The RemoteViews from compose are applied inside a throwaway FrameLayout so that their texts
     * can be read.
     */
    private fun shownTexts() = runBlocking { texts(QwotableWidget.compose(context).apply(context, FrameLayout(context))) }

    @Test fun theWidgetShowsARandomQuoteAndItsAuthor() {
        val shown = shownTexts()
        // The widget may use any of the three services, so any pair of quote and author passes.
        val quotesWithAuthors = listOf("Kanye quote" to "Kanye West", "Winter is coming." to "Eddard Stark", "Habits compound." to "James Clear")
        assertTrue(shown.toString(), quotesWithAuthors.any { (quote, author) -> quote in shown && author in shown })
    }

    @Test fun theWidgetFallsBackWhenNoQuoteCanBeHad() {
        // With failing set, every path answers 500.
        services.failing = true
        val shown = shownTexts()
        assertTrue(shown.toString(), context.getString(R.string.no_quotes_available_widget_method) in shown)
    }

    @Test fun theRefreshActionShowsANewQuote() = runBlocking {
        // Glance runs the widget's session as a WorkManager job on the main thread; the host starts WorkManager.
        WorkManager.initialize(context, Configuration.Builder().build())
        // Binding id 1 to SimpleQwotableWidgetReceiver lets GlanceAppWidgetManager find a GlanceId
        // for it.
        val manager = shadowOf(AppWidgetManager.getInstance(context))
        manager.addBoundWidget(1, AppWidgetProviderInfo().apply { provider = ComponentName(context, SimpleQwotableWidgetReceiver::class.java) })
        val glanceId = GlanceAppWidgetManager(context).getGlanceIdBy(1)
        // getViewFor is null until the widget has been drawn, which gives an empty list.
        fun shown() = manager.getViewFor(1)?.let { texts(it) }.orEmpty()
        // This makes up to 200 rounds, each advancing the main looper 100 ms and sleeping 100 ms
        // for the background work, about 20 seconds at most, and then asserts.
        fun awaitOneOf(quotes: List<String>) {
            repeat(200) {
                if (shown().none { it in quotes }) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                    Thread.sleep(100)
                }
            }
            assertTrue(shown().toString(), shown().any { it in quotes })
        }
        QwotableWidget.update(context, glanceId)
        awaitOneOf(listOf("Kanye quote", "Winter is coming.", "Habits compound."))

        // The new bodies share no text with the first ones, so a match can only come from a fresh
        // fetch.
        services.bodies["/"] = """{"quote":"Another Kanye quote"}"""
        services.bodies["/v1/random"] = """{"sentence":"The night is dark.","character":{"name":"Melisandre","house":null}}"""
        services.bodies["/api/quotes/random"] = """{"quote":"Systems win.","source":"https://example.org/systems"}"""
        // The refresh callback is invoked directly with empty parameters instead of through a tap.
        QuoteActionCallback().onAction(context, glanceId, actionParametersOf())
        awaitOneOf(listOf("Another Kanye quote", "The night is dark.", "Systems win."))
    }

    @Test fun theOpenAppActionStartsTheMainPage() = runBlocking {
        // An anonymous GlanceId is passed in, and only the started activity is checked.
        OpenAppActionCallback().onAction(context, object : GlanceId {}, actionParametersOf())
        // nextStartedActivity returns the intent of the latest startActivity on the application.
        assertEquals(MainActivity::class.java.name, shadowOf(context as android.app.Application).nextStartedActivity.component!!.className)
    }
}
