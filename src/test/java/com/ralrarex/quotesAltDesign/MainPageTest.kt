package com.ralrarex.quotesAltDesign

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ralrarex.quotesAltDesign.domain.util.PreferenceKey
import com.ralrarex.quotesAltDesign.domain.util.dataStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The main page through MainActivity, with the services on MockWebServer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MainPageTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val services = TestServices()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After fun tearDown() = services.shutdown()

    private fun start(settings: Boolean = true) {
        runBlocking { context.dataStore.edit { it[PreferenceKey.SHOW_RANDOM_QUOTES] = settings } }
        TestServices.setOnline(true)
        ActivityScenario.launch(MainActivity::class.java)
        compose.waitForIdle()
    }

    private fun await(text: String) =
        compose.waitUntil(5000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun gone(text: String) =
        compose.waitUntil(5000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

    private fun longPress(text: String): SemanticsNodeInteraction =
        compose.onNodeWithText(text).apply { performTouchInput { longClick() } }

    @Test fun homeShowsARandomQuoteThatCanBeShuffledCopiedAndExplained() {
        start()
        await("Favorites")
        compose.waitUntil(5000) {
            listOf("Kanye REST", "Game of Thrones Quotes", "James Clear Quotes").any { compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() }
        }
        services.bodies["/"] = """{"quote":"Another"}"""
        services.bodies["/v1/random"] = """{"sentence":"Another","character":{"name":"Arya Stark"}}"""
        services.bodies["/api/quotes/random"] = """{"quote":"Another","source":"https://example.org/another"}"""
        compose.onNodeWithContentDescription("Shuffle quote").performClick()
        await("Another")
        compose.onNodeWithContentDescription("Copy quote").performClick()
        assertEquals("Another", context.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        compose.onNodeWithContentDescription("View on remote source").performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(context as android.app.Application).nextStartedActivity.action)
        compose.onNodeWithContentDescription("Show more info").performClick()
        await("About random quotes")
    }

    @Test fun theRandomQuoteCardIsHiddenWhenSwitchedOff() {
        start(settings = false)
        compose.onNodeWithContentDescription("Shuffle quote").assertDoesNotExist()
    }

    @Test fun aFavouriteFromTheListShowsOnHomeAndCanBeRemoved() {
        start()
        compose.onNodeWithText("Qwotables").performClick()
        await("Stay hungry.")
        longPress("Stay hungry.")
        compose.onNodeWithContentDescription("FAVORITE").performClick()
        gone("Current qwotable")
        compose.onNodeWithText("Home").performClick()
        compose.onNodeWithText("Favorites").performClick()
        await("Stay hungry.")
        longPress("Stay hungry.")
        compose.onNodeWithContentDescription("REMOVE_FAVORITE").performClick()
        gone("Stay hungry.")
    }

    @Test fun aNewerFileVersionShowsTheUpdateBanner() {
        start()
        await("Favorites")
        services.bodies["/Qwotable/QwotableVersion.json"] = """[{"version": 9}]"""
        compose.onNodeWithContentDescription("settings").performClick()
        await("Check for updates")
        compose.onNodeWithText("Check for updates").performClick()
        await("Update available")
    }
}
