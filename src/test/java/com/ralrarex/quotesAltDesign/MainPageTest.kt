/*
 * Launches MainActivity under Robolectric and drives the main page through Compose semantics: the
 * random quote card, favourites, the update banner, the list filter, the error and info dialogs,
 * and the top bar icons per screen. start writes the SHOW_RANDOM_QUOTES preference and sets the
 * services online, both before the activity starts. Server replies are swapped mid-test through
 * services.bodies, keyed by request path, so the next matching request the app makes gets the new
 * body.
 */
package com.ralrarex.quotesAltDesign

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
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

    private fun start(settings: Boolean = true): ActivityScenario<MainActivity> {
        runBlocking { context.dataStore.edit { it[PreferenceKey.SHOW_RANDOM_QUOTES] = settings } }
        TestServices.setOnline(true)
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.waitForIdle()
        return scenario
    }

    /**
     * True when any node carries the content description; unlike assertExists it yields a Boolean,
     * so several icons can be checked in one list.
     */
    private fun shown(description: String) = compose.onAllNodesWithContentDescription(description).fetchSemanticsNodes().isNotEmpty()

    @Test fun homeShowsARandomQuoteThatCanBeShuffledCopiedAndExplained() {
        start()
        compose.awaitText("Favorites")
        // Which service answers is not fixed, so the test waits up to 20 seconds for any of the
        // three service names.
        compose.waitUntil(20_000) {
            listOf("Kanye REST", "Game of Thrones Quotes", "James Clear Quotes").any { compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() }
        }
        // All three services now answer with the same quote, so whichever one the shuffle picks,
        // "Another" shows.
        services.bodies["/"] = """{"quote":"Another"}"""
        services.bodies["/v1/random"] = """{"sentence":"Another","character":{"name":"Arya Stark"}}"""
        services.bodies["/api/quotes/random"] = """{"quote":"Another","source":"https://example.org/another"}"""
        compose.onNodeWithContentDescription("Shuffle quote").performClick()
        compose.awaitText("Another")
        compose.onNodeWithContentDescription("Copy quote").performClick()
        assertEquals("Another", context.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        compose.onNodeWithContentDescription("View on remote source").performClick()
        // Opening the remote source starts an ACTION_VIEW intent, which Robolectric records.
        assertEquals(Intent.ACTION_VIEW, shadowOf(context as android.app.Application).nextStartedActivity.action)
        compose.onNodeWithContentDescription("Show more info").performClick()
        compose.awaitText("About random quotes")
    }

    @Test fun theRandomQuoteCardIsHiddenWhenSwitchedOff() {
        start(settings = false)
        compose.onNodeWithContentDescription("Shuffle quote").assertDoesNotExist()
    }

    @Test fun aFavouriteFromTheListShowsOnHomeAndCanBeRemoved() {
        start()
        compose.onNodeWithText("Qwotables").performClick()
        compose.awaitText("Stay hungry.")
        // A long press opens the options sheet; choosing FAVORITE must close it, which shows as
        // "Current qwotable" going away.
        compose.longPress("Stay hungry.")
        compose.onNodeWithContentDescription("FAVORITE").assertIsDisplayed().performClick()
        awaitBackgroundWork()
        compose.awaitText("Current qwotable", shown = false)
        compose.onNodeWithText("Home").performClick()
        // After this switch Home shows the favourites, and removing the favourite there must drop
        // the quote from that list.
        compose.onNodeWithText("Favorites").performClick()
        compose.awaitText("Stay hungry.")
        compose.longPress("Stay hungry.")
        compose.onNodeWithContentDescription("REMOVE_FAVORITE").performClick()
        awaitBackgroundWork()
        compose.awaitText("Stay hungry.", shown = false)
    }

    @Test fun aNewerFileVersionShowsTheUpdateBanner() {
        start()
        compose.awaitText("Favorites")
        // The server now reports version 9, so the manual check has to find an update.
        services.bodies["/Qwotable/QwotableVersion.json"] = """[{"version": 9}]"""
        compose.onNodeWithContentDescription("settings").performClick()
        compose.awaitText("Check for updates")
        compose.onNodeWithText("Check for updates").performClick()
        compose.awaitText("Update available")
    }

    @Test fun theFilterNarrowsTheListAndResetAndClearRestoreIt() {
        // Two English rows, so a filter that keeps only one leaves a visible difference.
        services.bodies["/Qwotable/qwotables_schema2.json"] = """[{"quote":"Stay hungry.","author":"Steve Jobs","source":"","language":"en"},
            {"quote":"Less is more.","author":"Mies","source":"","language":"en"}]"""
        start()
        compose.onNodeWithText("Qwotables").performClick()
        compose.awaitText("Less is more.")
        fun filterBy(type: String) {
            compose.onNodeWithContentDescription("filter list").performClick()
            compose.onNodeWithText(type).performClick()
        }
        filterBy("Author")
        // "jobs" matches the author "Steve Jobs" regardless of case, so only "Stay hungry." stays.
        compose.onNode(hasSetTextAction()).performTextInput("jobs")
        compose.onNodeWithText("Filter").performClick()
        compose.awaitText("Less is more.", shown = false)
        compose.onNodeWithText("Stay hungry.").assertExists()

        filterBy("Author")
        // Close restores the full list; pressing Filter with the text empty then has to make the
        // filter component go away.
        compose.onNodeWithText("Close").performClick()
        compose.awaitText("Less is more.")
        compose.onNodeWithText("Filter").performClick()
        compose.awaitText("Filter", shown = false)

        filterBy("Quote")
        compose.onNode(hasSetTextAction()).performTextInput("hungry")
        compose.onNodeWithText("Filter").performClick()
        compose.awaitText("Less is more.", shown = false)
        // Picking Close in the filter dialog must restore the list and remove the text field.
        filterBy("Close")
        compose.awaitText("Less is more.")
        compose.onNode(hasSetTextAction()).assertDoesNotExist()
    }

    @Test fun theErrorDialogFallsBackToItsTextAndTheInfoDialogRunsItsActions() {
        val scenario = start()
        compose.awaitText("Favorites")
        // No message was set, so the dialog has to show its own fallback text.
        scenario.onActivity { it.uiViewModel.setShowErrorDialog(true) }
        compose.awaitText("Something went wrong.")
        compose.onNodeWithText("Close").performClick()
        compose.awaitText("Something went wrong.", shown = false)

        val ran = mutableListOf<String>()
        // Each round sets both actions afresh and reopens the dialog; ran must end with exactly
        // one entry per click, so each button runs only its own action.
        for (button in listOf("Confirm", "Cancel")) {
            scenario.onActivity {
                it.uiViewModel.setInfoDialogConfirmAction { ran += "Confirm" }
                it.uiViewModel.setInfoDialogDismissAction { ran += "Cancel" }
                it.uiViewModel.setShowInfoDialog(true)
            }
            compose.onNodeWithText(button).performClick()
            compose.awaitText(button, shown = false)
        }
        assertEquals(listOf("Confirm", "Cancel"), ran)
    }

    @Test fun theBottomBarMovesBetweenScreensAndTheTopBarShowsTheirIcons() {
        start()
        compose.awaitText("Favorites")
        // Checked icons in order: settings, filter list, Upload, add; Home shows only settings.
        assertEquals(listOf(true, false, false, false), listOf("settings", "filter list", "Upload", "add").map(::shown))
        compose.onNodeWithText("Qwotables").performClick()
        compose.awaitText("Stay hungry.")
        assertEquals(listOf(true, true, false, false), listOf("settings", "filter list", "Upload", "add").map(::shown))
        compose.onNodeWithText("Own").performClick()
        compose.waitUntil(20_000) { shown("add") }
        // On Own, the last checked icon is Download, because add was already awaited above.
        assertEquals(listOf(true, false, true, true), listOf("settings", "filter list", "Upload", "Download").map(::shown))
        compose.onNodeWithText("Home").performClick()
        compose.awaitText("Favorites")
        // Back on Home, the filter and add icons are gone again.
        assertEquals(listOf(false, false), listOf("filter list", "add").map(::shown))
    }
}
