/*
 * Launches MainActivity under Robolectric and checks what the first screens show in three start
 * conditions: online, offline with an own qwotable stored beforehand, and a failing server. Each
 * test gets its own TestServices, which tearDown shuts down. Its online state and failing flag are
 * set before the launch, so the app meets them from the start.
 */
package com.ralrarex.quotesAltDesign

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import org.junit.After
import org.junit.Assert.assertEquals
import androidx.test.core.app.ApplicationProvider
import androidx.datastore.preferences.core.edit
import com.ralrarex.quotesAltDesign.data.local.model.OwnQwotable
import com.ralrarex.quotesAltDesign.domain.util.PreferenceKey
import com.ralrarex.quotesAltDesign.domain.util.dataStore
import com.ralrarex.quotesAltDesign.domain.util.states.ThemeMode
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val services = TestServices()

    @After fun tearDown() = services.shutdown()

    /**
     * The online state is set before the launch; waitForIdle then lets the first composition
     * settle before any lookup.
     */
    private fun start(online: Boolean) {
        TestServices.setOnline(online)
        ActivityScenario.launch(MainActivity::class.java)
        compose.waitForIdle()
    }

    @Test fun onlineStartShowsHomeAndFillsTheQwotablesList() {
        start(online = true)
        compose.onNodeWithText("Favorites").assertExists()
        compose.onNodeWithText("Qwotables").performClick()
        compose.awaitText("Stay hungry.")
        // The same download carries the German "Bleib hungrig.", which must not appear, so the
        // list shows only the quotes of one language.
        compose.onNodeWithText("Bleib hungrig.").assertDoesNotExist()
    }

    @Test fun offlineStartShowsTheStoredListsAndNoError() {
        // The row goes in through the repository from the widget's entry point before the launch,
        // so it is already stored when the app starts offline.
        runBlocking {
            EntryPointAccessors.fromApplication(ApplicationProvider.getApplicationContext(), QwotableWidget.WidgetEntryPoint::class.java)
                .qwotableRepository().insertOwnQwotable(OwnQwotable(quote = "Stored", author = "", source = ""))
        }
        start(online = false)
        compose.onNodeWithText("Own").performClick()
        compose.awaitText("Stored")
        compose.onNodeWithText("Error").assertDoesNotExist()
        // Offline the app asks only for its random quote: no download.
        assertEquals(1, services.server.requestCount)
    }

    @Test fun aFailingDownloadShowsTheErrorDialogWithItsMessage() {
        // Set before the start so that the very first download fails.
        services.failing = true
        start(online = true)
        compose.awaitText("The server has a problem.")
        compose.onNodeWithText("Close").performClick()
        compose.awaitText("The server has a problem.", shown = false)
        // A theme change recomposes the whole content: the dismissed dialog stays closed.
        runBlocking { ApplicationProvider.getApplicationContext<Context>().dataStore.edit { it[PreferenceKey.DARK_MODE_KEY] = ThemeMode.DARK_MODE.ordinal } }
        // Lets the recomposition caused by the preference change finish before the dialog is
        // checked.
        compose.waitForIdle()
        compose.onNodeWithText("The server has a problem.").assertDoesNotExist()
    }
}
