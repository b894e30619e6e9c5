package com.ralrarex.quotesAltDesign

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.test.core.app.ActivityScenario
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Not a test: the README's start command. Robolectric, the app's host here, launches MainActivity
 * with the app's own Application, the device online and the services at the stub server
 * (http://127.0.0.1:8080/ unless -Dqwotable.server says otherwise); it prints the screen's texts and
 * saves a screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun start() {
        if (System.getProperty("qwotable.server") == null) System.setProperty("qwotable.server", "http://127.0.0.1:8080/")
        TestServices.setOnline(true)
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.waitForIdle()
        Thread.sleep(2000)
        compose.waitForIdle()
        compose.onRoot(useUnmergedTree = true).fetchSemanticsNode().let { root ->
            fun texts(node: androidx.compose.ui.semantics.SemanticsNode): List<String> =
                (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap(::texts)
            texts(root).forEach { println("screen: $it") }
        }
        scenario.onActivity { activity ->
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("screenshot: target/start.png")
    }
}
