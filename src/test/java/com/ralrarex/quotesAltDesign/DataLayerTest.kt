/*
 * Runs QwotableRepository, taken from the widget's Hilt entry point, against the services that
 * TestServices serves. Tests steer the server per case through its bodies map, keyed by request
 * path, and its failing flag, and they steer connectivity through setOnline. The init block puts
 * every test online first. The cases cover the download and its failures, changes to own
 * qwotables, favourites, random quotes, the update check and the backup file.
 */
package com.ralrarex.quotesAltDesign

import android.content.Context
import android.net.Uri
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.ralrarex.quotesAltDesign.data.local.model.OwnQwotable
import com.ralrarex.quotesAltDesign.data.remote.model.JamesClearQuote
import com.ralrarex.quotesAltDesign.data.remote.model.RemoteQwotable
import com.ralrarex.quotesAltDesign.data.repository.QwotableRepository
import com.ralrarex.quotesAltDesign.domain.util.FileUtil
import com.ralrarex.quotesAltDesign.domain.util.PreferenceKey
import com.ralrarex.quotesAltDesign.domain.util.dataStore
import com.ralrarex.quotesAltDesign.domain.util.states.QwotableResult
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The repository as the app's component builds it: real Room database, services on MockWebServer. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val services = TestServices()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val repository: QwotableRepository =
        EntryPointAccessors.fromApplication(context, QwotableWidget.WidgetEntryPoint::class.java).qwotableRepository()

    /**
     * JUnit builds a new instance for each test, so this runs before every test.
     */
    init {
        TestServices.setOnline(true)
    }

    @After fun tearDown() = services.shutdown()

    private fun own(quote: String) = OwnQwotable(quote = quote, author = "Me", source = "")

    /**
     * Refreshing twice and still finding single-element lists shows that a repeated download adds
     * no duplicate rows, and that each language gets only its own quote.
     */
    @Test fun downloadFillsTheTableWithOneRowPerQuoteAndFailsCleanly() = runBlocking {
        repository.refreshQwotables()
        assertTrue(repository.refreshQwotables() is QwotableResult.Success)
        assertEquals(listOf("Stay hungry."), repository.getQwotables("en").data!!.map { it.quote })
        assertEquals(listOf("Bleib hungrig."), repository.getQwotables("de").data!!.map { it.quote })
        // Reads the resource id of the failure message; the cast throws if the message is not a
        // StringResource.
        suspend fun failure() = (repository.refreshQwotables().message as com.ralrarex.quotesAltDesign.data.utils.StringValue.StringResource).id
        // An unparseable body must yield json_exception and a server failure server_issue;
        // offline, only the Failure type is checked.
        services.bodies["/Qwotable/qwotables_schema2.json"] = "this is not json"
        assertEquals(R.string.json_exception, failure())
        services.failing = true
        assertEquals(R.string.server_issue, failure())
        TestServices.setOnline(false)
        assertTrue(repository.refreshQwotables() is QwotableResult.Failure)
    }

    @Test fun ownQwotablesInsertUpdateDeleteAndADuplicateFails() = runBlocking {
        assertTrue(repository.insertOwnQwotable(own("Mine")) is QwotableResult.Success)
        // Inserting the same quote and author a second time must fail.
        val duplicate = repository.insertOwnQwotable(own("Mine"))
        assertTrue(duplicate is QwotableResult.Failure)
        val stored = repository.getOwnQwotables().data!!.single()
        // copy keeps the stored id, so the update changes this row instead of adding one, as the
        // single() below confirms.
        repository.updateOwnQwotable(stored.copy(quote = "Changed"))
        assertEquals("Changed", repository.getOwnQwotables().data!!.single().quote)
        repository.deleteOwnQwotable(stored)
        assertTrue(repository.getOwnQwotables().data!!.isEmpty())
    }

    @Test fun favouritesAreSetAndUnsetInBothTables() = runBlocking {
        repository.refreshQwotables()
        repository.insertOwnQwotable(own("Mine"))
        val downloaded = repository.getQwotables("en").data!!.single()
        val mine = repository.getOwnQwotables().data!!.single()
        repository.setFavorite(downloaded, true)
        repository.setFavorite(mine, true)
        assertEquals(setOf("Stay hungry.", "Mine"), repository.getFavoriteQwotables().data!!.map { it.quote }.toSet())
        // Unsetting the downloaded favourite leaves the own one, so each table keeps its flag
        // separately.
        repository.setFavorite(downloaded, false)
        assertEquals(listOf("Mine"), repository.getFavoriteQwotables().data!!.map { it.quote })
    }

    @Test fun randomQuoteMapsEachServiceAndJoinsTheOwnPoolWhenAsked() = runBlocking {
        // Draws 40 times and keeps only the draws with data; getValue fails the test if any of the
        // three services never came up.
        val seen = (1..40).mapNotNull { repository.getRandomQuote().data }
        val byService = seen.filterIsInstance<RemoteQwotable>().associateBy { it.apiName }
        assertEquals("Kanye quote", byService.getValue("Kanye REST").quote)
        assertEquals("Eddard Stark", byService.getValue("Game of Thrones Quotes").author)
        val jc = byService.getValue("James Clear Quotes")
        // A James Clear reply maps to JamesClearQuote, with the service's link as its source.
        assertTrue(jc is JamesClearQuote && jc.source == "https://example.org/habits")
        // By default, own qwotables never join the random pool.
        assertFalse(seen.any { it is OwnQwotable })

        repository.insertOwnQwotable(own("Mine"))
        context.dataStore.edit { it[PreferenceKey.INCLUDE_OWN_QWOTABLES] = true }
        // With every service failing, the only quotes left are own ones, so a non-empty result
        // made only of "Mine" shows that the own pool joins once INCLUDE_OWN_QWOTABLES is true.
        services.failing = true
        val pooled = (1..40).mapNotNull { repository.getRandomQuote().data }
        assertTrue(pooled.isNotEmpty() && pooled.all { it.quote == "Mine" })
    }

    @Test fun updateCheckComparesTheServerVersionWithTheLastDownload() = runBlocking {
        // The check gives true before any download, false right after one, and true again once the
        // server reports version 5.
        assertEquals(true, repository.isUpdateAvailable().data)
        repository.refreshQwotables()
        assertEquals(false, repository.isUpdateAvailable().data)
        services.bodies["/Qwotable/QwotableVersion.json"] = """[{"version": 5}]"""
        assertEquals(true, repository.isUpdateAvailable().data)
    }

    @Test fun aBackupFileRoundTrips() {
        val file = FileUtil.createBackupFile(context, listOf(own("One"), own("Two").copy(id = 7, isFavorite = true)))
        val read = FileUtil.readFromBackupFile(context, Uri.fromFile(file))!!
        // The second entry was written with id 7 and its favourite flag set, yet it reads back
        // equal to own("Two"), so those two fields do not survive the round trip.
        assertEquals(listOf(own("One"), own("Two")), read)
    }
}
