package com.ralrarex.quotesAltDesign

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.ralrarex.quotesAltDesign.domain.util.dataStore
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The outside services on a MockWebServer, answering by path; tests change the bodies they need.
 */
class TestServices {
    val server = MockWebServer()
    val bodies = mutableMapOf(
        "/Qwotable/QwotableVersion.json" to """[{"version": 2}]""",
        "/Qwotable/qwotables_schema2.json" to """[{"quote":"Stay hungry.","author":"Steve Jobs","source":"Stanford","language":"en"},
            {"quote":"Bleib hungrig.","author":"Steve Jobs","source":"","language":"de"}]""",
        "/" to """{"quote":"Kanye quote"}""",
        "/v1/random" to """{"sentence":"Winter is coming.","character":{"name":"Eddard Stark","house":{"name":"Stark"}}}""",
        "/api/quotes/random" to """{"quote":"Habits compound.","source":"https://example.org/habits"}"""
    )
    var failing = false

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = bodies[request.path]
                return if (failing || body == null) MockResponse().setResponseCode(500)
                else MockResponse().setBody(body)
            }
        }
        server.start()
        System.setProperty("qwotable.server", server.url("/").toString())
        // The DataStore instance outlives a test in the same sandbox: each test starts from no settings.
        runBlocking { ApplicationProvider.getApplicationContext<Context>().dataStore.edit { it.clear() } }
    }

    fun shutdown() {
        System.clearProperty("qwotable.server")
        server.shutdown()
    }

    companion object {
        /** The device online (a validated internet connection) or offline. */
        fun setOnline(online: Boolean) {
            val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
            val caps = ShadowNetworkCapabilities.newInstance()
            if (online) {
                shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            }
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        }
    }
}

/** Waits until [text] is shown (or, with [shown] false, gone); a loaded CI machine may need many seconds. */
fun ComposeTestRule.awaitText(text: String, shown: Boolean = true) =
    waitUntil(20_000) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() == shown }

/**
 * Waits, leaving the screen alone, until no coroutine worker thread runs. MainActivity sets shown state on
 * Dispatchers.IO; under Compose's test dispatcher that thread then recomposes and lays out itself, racing the
 * test's own layout passes (a composition that never settles, "performMeasureAndLayout called during measure").
 */
fun awaitBackgroundWork() {
    val end = System.currentTimeMillis() + 20_000
    var quietChecks = 0
    while (quietChecks < 5 && System.currentTimeMillis() < end) {
        Thread.sleep(20)
        val busy = Thread.getAllStackTraces().keys.any { it.name.startsWith("DefaultDispatcher-worker") && it.state == Thread.State.RUNNABLE }
        quietChecks = if (busy) 0 else quietChecks + 1
    }
}

/** Long-presses the node showing [text], as a list's options are opened. */
fun ComposeTestRule.longPress(text: String) = onNodeWithText(text).performTouchInput { longClick() }

/** The text of the share that was started last (a chooser around a send intent). */
@Suppress("DEPRECATION")
fun sharedText(): String? = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
    .nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getStringExtra(Intent.EXTRA_TEXT)
