package com.ralrarex.quotesAltDesign

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val services = TestServices()

    @After fun tearDown() = services.shutdown()

    lateinit var scenario: ActivityScenario<MainActivity>
    private fun start(online: Boolean) {
        TestServices.setOnline(online)
        scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.waitForIdle()
    }

    @Test fun onlineStartShowsHomeAndFillsTheQwotablesList() {
        start(online = true)
        compose.onNodeWithText("Favorites").assertExists()
        compose.onNodeWithText("Qwotables").performClick()
        compose.waitUntil(5000) { compose.onAllNodesWithText("Stay hungry.").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Bleib hungrig.").assertDoesNotExist()
    }
}
