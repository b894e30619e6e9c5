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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LogScreenTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val services = TestServices()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After fun tearDown() = services.shutdown()

    @Test fun theLogScreenShowsCopiesSavesSharesAndCloses() {
        val intent = Intent(context, LogActivity::class.java)
            .putExtra("logs", "Boom")
            .putExtra("logs_detailed", "java.lang.IllegalStateException: Boom")
        val scenario = ActivityScenario.launch<LogActivity>(intent)
        compose.awaitText("java.lang.IllegalStateException: Boom")
        compose.onNodeWithContentDescription("Copy").performClick()
        assertEquals("java.lang.IllegalStateException: Boom",
            context.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        compose.onNodeWithContentDescription("Save").performClick()
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
        compose.onNodeWithContentDescription("Share").performClick()
        assertEquals("java.lang.IllegalStateException: Boom", sharedText())
        compose.onNodeWithText("Close app").performClick()
        scenario.onActivity { assertTrue(it.isFinishing) }
    }
}
