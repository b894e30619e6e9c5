package com.ralrarex.quotesAltDesign

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ralrarex.quotesAltDesign.domain.util.PreferenceKey
import com.ralrarex.quotesAltDesign.domain.util.dataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LogAndSettingsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val services = TestServices()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After fun tearDown() = services.shutdown()

    @Test fun theLogScreenShowsCopiesAndSavesTheCrashLog() {
        val intent = Intent(context, LogActivity::class.java)
            .putExtra("logs", "Boom")
            .putExtra("logs_detailed", "java.lang.IllegalStateException: Boom")
        ActivityScenario.launch<LogActivity>(intent)
        compose.awaitText("java.lang.IllegalStateException: Boom")
        compose.onNodeWithContentDescription("Copy").performClick()
        assertEquals("java.lang.IllegalStateException: Boom",
            context.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        compose.onNodeWithContentDescription("Save").performClick()
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
    }

    @Test fun theSwitchesWriteTheirSettingsAndPrivacyOpensTheInfoDialog() {
        TestServices.setOnline(true)
        ActivityScenario.launch(MainActivity::class.java)
        compose.awaitText("Favorites")
        compose.waitForIdle()
        compose.onNodeWithContentDescription("settings").performClick()
        compose.awaitText("Show random quotes")
        compose.onNodeWithText("Show random quotes").performClick()
        compose.onNodeWithText("Show favorites").performClick()
        compose.waitUntil(20_000) {
            val settings = runBlocking { context.dataStore.data.first() }
            settings[PreferenceKey.SHOW_RANDOM_QUOTES] == false && settings[PreferenceKey.SHOW_FAVORITES_KEY] == true
        }
        compose.onNodeWithText("Your privacy").performClick()
        compose.awaitText("The app collects no personal data. Your own qwotables and settings stay on this device.")
        compose.onNodeWithText("Cancel").performClick()
    }
}
