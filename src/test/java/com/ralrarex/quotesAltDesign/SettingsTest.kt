/*
 * Robolectric tests that open MainActivity's settings screen and check two things: what each
 * control writes to the app's DataStore, and what the rest of the app then shows. Each test builds
 * its own TestServices, which starts the mock server, points the app at it and clears the stored
 * settings. openSettings must run first, because it launches the activity that back() and the
 * other screen steps use. settings() and awaitSetting read the store directly, so a test can wait
 * for a write to land before it checks the screen.
 */
package com.ralrarex.quotesAltDesign

import android.content.Context
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onSiblings
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.text.TextLayoutResult
import androidx.datastore.preferences.core.Preferences
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ralrarex.quotesAltDesign.domain.util.PreferenceKey
import com.ralrarex.quotesAltDesign.domain.util.dataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The settings page through MainActivity's settings icon, with the services on MockWebServer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SettingsTest {
    /**
     * This rule launches no activity itself; openSettings starts MainActivity through
     * ActivityScenario.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val services = TestServices()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * This is only set in openSettings, so calling back() before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var scenario: ActivityScenario<MainActivity>

    @After fun tearDown() = services.shutdown()

    private fun openSettings() {
        // The active network gets validated internet capabilities before the launch, so the
        // activity starts online.
        TestServices.setOnline(true)
        scenario = ActivityScenario.launch(MainActivity::class.java)
        // The home screen has to be up, showing Favorites, before the settings icon is clicked.
        compose.awaitText("Favorites")
        compose.waitForIdle()
        compose.onNodeWithContentDescription("settings").performClick()
        compose.awaitText("App theme")
    }

    /**
     * The back press goes through the activity's OnBackPressedDispatcher on the main thread.
     */
    private fun back() = scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    /**
     * Each call blocks for one snapshot of the stored preferences; awaitSetting calls it again on
     * every poll.
     */
    private fun settings() = runBlocking { context.dataStore.data.first() }

    /**
     * Settings are written asynchronously, so this polls for up to 20 seconds; if the key never
     * equals value, waitUntil throws a timeout.
     */
    private fun <T> awaitSetting(key: Preferences.Key<T>, value: T) = compose.waitUntil(20_000) { settings()[key] == value }

    /** Opens the dialog of the row [row], picks [choice] and closes it. */
    private fun choose(row: String, choice: String) {
        compose.onNodeWithText(row).performClick()
        compose.onNodeWithText(choice).performClick()
        compose.onNodeWithText("Close").performClick()
        // Waiting for Close to disappear keeps the next onNodeWithText from matching nodes inside
        // the closing dialog.
        compose.awaitText("Close", shown = false)
    }

    private fun textLuminance(text: String): Float {
        val layouts = mutableListOf<TextLayoutResult>()
        // The GetTextLayoutResult action fills layouts with the node's text layout; single() fails
        // unless exactly one comes back.
        compose.onNodeWithText(text).fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        // Luminance lies between 0 and 1, so above 0.5 means light text on a dark theme and below
        // 0.5 means dark text.
        return layouts.single().layoutInput.style.color.luminance()
    }

    @Test fun theSwitchesWriteTheirKeysAndHomeAndTheOptionsSheetFollow() {
        openSettings()
        compose.onNodeWithText("Include downloaded qwotables").performClick()
        compose.onNodeWithText("Show random quotes").performClick()
        // The test expects the include row to vanish once random quotes are switched off.
        compose.awaitText("Include downloaded qwotables", shown = false)
        compose.onNodeWithText("Show favorites").performClick()
        awaitSetting(PreferenceKey.SHOW_FAVORITES_KEY, true)
        assertEquals(listOf(true, false), listOf(PreferenceKey.INCLUDE_LOCAL_QWOTABLES, PreferenceKey.SHOW_RANDOM_QUOTES).map { settings()[it] })
        back()
        compose.awaitText("Favorites")
        compose.onNodeWithContentDescription("Shuffle quote").assertDoesNotExist()

        // A fresh launch makes MainActivity build its screen again from the stored settings.
        scenario.close()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.onNodeWithText("Qwotables").performClick()
        compose.awaitText("Stay hungry.")
        compose.longPress("Stay hungry.")
        // After the relaunch, the options of a qwotable are expected to offer REMOVE_FAVORITE.
        compose.onNodeWithContentDescription("REMOVE_FAVORITE").assertExists()
    }

    @Test fun theThemePickerStoresTheChoiceAndTheColoursFollow() {
        openSettings()
        choose("App theme", "Dark mode")
        // Going by these waits, Dark mode stores 1, Light mode 0 and System default 2.
        awaitSetting(PreferenceKey.DARK_MODE_KEY, 1)
        assertTrue(textLuminance("App theme") > 0.5f)
        choose("App theme", "Light mode")
        awaitSetting(PreferenceKey.DARK_MODE_KEY, 0)
        assertTrue(textLuminance("App theme") < 0.5f)
        choose("App theme", "System default")
        awaitSetting(PreferenceKey.DARK_MODE_KEY, 2)
        // Under the test's default configuration, System default is expected to give dark text.
        assertTrue(textLuminance("App theme") < 0.5f)
    }

    @Test fun theSharePreferenceDecidesWhatTheNextShareSends() {
        openSettings()
        choose("Share preferences", "Quote only")
        // Quote only stores 0, and the shared text is then expected to be the bare quote.
        awaitSetting(PreferenceKey.SHARE_PREFERENCE_KEY, 0)
        back()
        compose.onNodeWithText("Qwotables").performClick()
        compose.awaitText("Stay hungry.")
        compose.longPress("Stay hungry.")
        // After the drag handle come copy and share.
        compose.onNodeWithContentDescription("FAVORITE").onSiblings()[2].performClick()
        // sharedText reads the EXTRA_TEXT of the send intent inside the last chooser that was
        // started.
        assertEquals("Stay hungry.", sharedText())
    }

    /**
     * The mock version file reports version 2, and the check is expected to find nothing newer.
     */
    @Test fun checkForUpdatesWithoutANewerFileSaysSo() {
        openSettings()
        compose.onNodeWithText("Check for updates").performClick()
        compose.awaitText("No update available")
    }

    @Test fun theLicencesListTheLibrariesAndBackReturnsStepByStep() {
        openSettings()
        // The row may lie below the 891dp screen, so it is scrolled into view before the click.
        compose.onNodeWithText("Licenses").performScrollTo().performClick()
        compose.awaitText("Compose UI")
        // The first back returns from the licences to settings, and the second returns to the home
        // screen.
        back()
        compose.awaitText("App theme")
        back()
        compose.awaitText("Favorites")
    }

    @Test fun thePrivacyAndPermissionsRowsOpenTheirTexts() {
        openSettings()
        compose.onNodeWithText("Your privacy").performScrollTo().performClick()
        compose.awaitText("The app collects no personal data. Your own qwotables and settings stay on this device.")
        // Cancel closes the privacy dialog so that the Permissions row can be reached.
        compose.onNodeWithText("Cancel").performClick()
        compose.onNodeWithText("Permissions").performScrollTo().performClick()
        compose.awaitText("The app uses the internet to download qwotables and random quotes, and checks the network state before it does.")
    }
}
