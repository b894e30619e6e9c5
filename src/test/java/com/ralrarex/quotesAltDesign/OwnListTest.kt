/*
 * Runs the Own list through MainActivity: adding, editing and deleting own qwotables, writing the
 * backup with Upload and importing a picked file with Download. startOnOwnList opens the list and
 * waits for its add icon. textField picks editable fields by position, and option long-presses an
 * item and taps an entry of the options sheet. Every save and every option is followed by
 * awaitBackgroundWork before the screen is checked.
 */
package com.ralrarex.quotesAltDesign

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onSiblings
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ralrarex.quotesAltDesign.domain.util.FileUtil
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
import java.io.File

/** The Own list through MainActivity: add, edit, delete, backup export and import. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class OwnListTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val services = TestServices()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After fun tearDown() = services.shutdown()

    private fun startOnOwnList(): ActivityScenario<MainActivity> {
        TestServices.setOnline(true)
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.awaitText("Favorites")
        compose.onNodeWithText("Own").performClick()
        // The add icon shows only on the Own screen, so its appearance marks the switch as done.
        compose.waitUntil(20_000) { compose.onAllNodesWithContentDescription("add").fetchSemanticsNodes().isNotEmpty() }
        return scenario
    }

    /**
     * Fields in on-screen order; below, index 0 takes the quote and 1 the author.
     */
    private fun textField(index: Int) = compose.onAllNodes(hasSetTextAction())[index]

    /** Long-presses [text] and picks the options sheet's entry [index]: 1 edit, 2 delete (0 is the drag handle). */
    private fun option(text: String, index: Int) {
        compose.longPress(text)
        // The FAVORITE entry serves as the anchor because it carries a content description;
        // onSiblings lists the other children of its parent, excluding the entry itself.
        compose.onNodeWithContentDescription("FAVORITE").onSiblings()[index].performClick()
        awaitBackgroundWork()
    }

    private fun save() {
        compose.onNodeWithText("Save").performClick()
        awaitBackgroundWork()
    }

    @Test fun ownQwotablesAreAddedEditedAndDeleted() {
        startOnOwnList()
        compose.onNodeWithContentDescription("add").performClick()
        // Saving with an empty quote must show the validation message and keep the dialog open for
        // the input that follows.
        save()
        compose.awaitText("The quote cannot be empty")
        textField(0).performTextInput("Mine")
        textField(1).performTextInput("Me")
        save()
        compose.awaitText("Create qwotable", shown = false)
        compose.awaitText("Mine")

        option("Mine", 1)
        compose.awaitText("Edit qwotable")
        textField(0).performTextClearance()
        textField(0).performTextInput("Mine, edited")
        save()
        compose.awaitText("Edit qwotable", shown = false)
        compose.awaitText("Mine, edited")
        // The old text must be gone, so editing replaced the row rather than adding one.
        compose.onNodeWithText("Mine").assertDoesNotExist()

        compose.onNodeWithContentDescription("add").performClick()
        textField(0).performTextInput("Second")
        save()
        compose.awaitText("Second")
        // Deleting one qwotable must leave the other in place.
        option("Mine, edited", 2)
        compose.awaitText("Mine, edited", shown = false)
        compose.awaitText("Second")
    }

    @Test fun exportWritesTheBackupAndImportAddsItsQwotables() {
        val scenario = startOnOwnList()
        compose.onNodeWithContentDescription("add").performClick()
        textField(0).performTextInput("Kept")
        save()
        compose.awaitText("Create qwotable", shown = false)
        compose.awaitText("Kept")
        compose.onNodeWithContentDescription("Upload").performClick()
        // Upload writes BACKUP_FILE_NAME into the external files dir and reports it by toast; the
        // file has to contain the saved quote.
        assertEquals("Backup file created", ShadowToast.getTextOfLatestToast())
        val backup = File(context.getExternalFilesDir(null), FileUtil.BACKUP_FILE_NAME)
        assertTrue(backup.readText().contains("\"Kept\""))

        val picked = File(context.cacheDir, "picked.qwotable")
        // The picked file is a JSON list in the backup's form with one entry.
        picked.writeText("""[{"id":7,"quote":"Imported","author":"A","source":"","isFavorite":true}]""")
        compose.onNodeWithContentDescription("Download").performClick()
        scenario.onActivity {
            val request = shadowOf(it).nextStartedActivityForResult
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
            // Robolectric opens no document picker, so the test checks the request and hands back
            // the picked file's Uri as a successful result.
            shadowOf(it).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        }
        compose.awaitText("Imported")
    }
}
