/*
 * Calls the app's default uncaught-exception handler directly and checks that it writes logs.txt
 * into filesDir and starts LogActivity. The first test then opens that screen from the recorded
 * intent and uses its copy, save, share and close actions. crash wraps the handler call in a
 * SecurityManager that refuses exit, so an exit call from the handler ends in a caught
 * SecurityException instead of stopping the test JVM. The screen size qualifier keeps the layout
 * the same in every run.
 */
package com.ralrarex.quotesAltDesign

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LogScreenTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val services = TestServices()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After fun tearDown() = services.shutdown()

    /** Runs the app's crash handler with its exit refused, so that the test JVM goes on. */
    @Suppress("DEPRECATION")
    private fun crash(error: Throwable) {
        System.setSecurityManager(object : SecurityManager() {
            // Every other permission check passes, so only exit is refused.
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            // The !! expects the app to have installed a default handler already.
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), error)
        } catch (expected: SecurityException) {
        } finally {
            // Removes the manager even if the handler throws something other than
            // SecurityException.
            System.setSecurityManager(null)
        }
    }

    @Test fun aCrashIsLoggedAndTheLogScreenShowsCopiesSavesSharesAndCloses() {
        crash(IllegalStateException("Boom"))
        assertTrue(File(context.filesDir, "logs.txt").readText().startsWith("------Message------\n\njava.lang.IllegalStateException: Boom"))
        // Robolectric records started activities without launching them, so the intent is taken
        // from the shadow and launched through ActivityScenario.
        val intent = shadowOf(context as Application).nextStartedActivity
        assertEquals(LogActivity::class.java.name, intent.component!!.className)
        val scenario = ActivityScenario.launch<LogActivity>(intent)
        compose.awaitText("Boom")
        compose.onNodeWithContentDescription("Copy").performClick()
        // The full log travels in the logs_detailed extra; copy and share must hand on exactly
        // this text.
        val log = intent.getStringExtra("logs_detailed")!!
        assertEquals(log, context.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        compose.onNodeWithContentDescription("Save").performClick()
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
        compose.onNodeWithContentDescription("Share").performClick()
        assertEquals(log, sharedText())
        compose.onNodeWithText("Close app").performClick()
        scenario.onActivity { assertTrue(it.isFinishing) }
    }

    @Test fun aCrashWithoutAMessageIsLoggedAndOpensTheLogScreen() {
        // With no message, the log holds just the exception's class name, as toString prints it.
        crash(NullPointerException())
        assertTrue(File(context.filesDir, "logs.txt").readText().startsWith("------Message------\n\njava.lang.NullPointerException"))
        assertEquals(LogActivity::class.java.name, shadowOf(context as Application).nextStartedActivity.component!!.className)
    }
}
