package com.ralrarex.quotesAltDesign

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.glance.ExperimentalGlanceApi
import androidx.glance.action.actionParametersOf
import androidx.glance.GlanceId
import androidx.glance.appwidget.compose
import androidx.test.core.app.ApplicationProvider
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
    private val services = TestServices()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After fun tearDown() = services.shutdown()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shownTexts() = runBlocking { texts(QwotableWidget.compose(context).apply(context, FrameLayout(context))) }

    @Test fun theWidgetShowsARandomQuoteAndItsAuthor() {
        val shown = shownTexts()
        val quotesWithAuthors = listOf("Kanye quote" to "Kanye West", "Winter is coming." to "Eddard Stark", "Habits compound." to "James Clear")
        assertTrue(shown.toString(), quotesWithAuthors.any { (quote, author) -> quote in shown && author in shown })
    }

    @Test fun theWidgetFallsBackWhenNoQuoteCanBeHad() {
        services.failing = true
        val shown = shownTexts()
        assertTrue(shown.toString(), context.getString(R.string.no_quotes_available_widget_method) in shown)
    }

    @Test fun theOpenAppActionStartsTheMainPage() = runBlocking {
        OpenAppActionCallback().onAction(context, object : GlanceId {}, actionParametersOf())
        assertEquals(MainActivity::class.java.name, shadowOf(context as android.app.Application).nextStartedActivity.component!!.className)
    }
}
