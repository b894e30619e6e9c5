/*
 * Shows a crash report taken from the extras of the intent that started this activity: a short
 * message first, then a full log that can be copied, saved to a file or shared. readLog resolves
 * the log once in onCreate, falling back from the extras to a file. The composed screen captures
 * that one string, so all three buttons act on it. Two bottom buttons open the project page in a
 * browser or close this activity together with those beneath it in its task.
 */
package com.ralrarex.quotesAltDesign

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ContentCopy
import androidx.compose.material.icons.rounded.Save
import androidx.compose.material.icons.rounded.Share
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralrarex.quotesAltDesign.domain.util.ClipboardUtil.copyToClipboard
import com.ralrarex.quotesAltDesign.domain.util.ShareUtil.share
import com.ralrarex.quotesAltDesign.ui.theme.QwotableTheme
import java.io.File

/**
 * The crash-log screen that UncaughtExceptionHandler starts: the message and the log, with copy,
 * save, share, the project's page and closing the app.
 */
class LogActivity : ComponentActivity() {

    /** The detailed log, else the message, else the log file; null when there is none. */
    private fun readLog(): String? =
        intent.getStringExtra("logs_detailed")
            ?: intent.getStringExtra("logs")
            ?: intent.getStringExtra("filePath")?.let { File(it) }?.takeIf { it.exists() }?.readText()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The log is read once, before setContent. For example, with no detailed log but a message
        // in the logs extra, that message serves as both headline and body, and the buttons act on
        // it. When readLog gives null, the body shows the no-logs string.
        val log = readLog()
        setContent {
            // The light theme is forced whatever the system setting is.
            QwotableTheme(darkTheme = false) {
                Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                    Column(modifier = Modifier.padding(16.dp)) {
                        Image(
                            painterResource(R.drawable.bug),
                            contentDescription = null,
                            modifier = Modifier.size(48.dp)
                        )
                        Text(stringResource(R.string.bug_message), color = colorResource(R.color.bug_outline_color))
                        // The headline is always the short logs extra (empty when absent), even
                        // when the body shows the detailed log.
                        Text(intent.getStringExtra("logs") ?: "", style = MaterialTheme.typography.titleSmall)
                        Row {
                            // Each action runs only if a log was found; with none, tapping does
                            // nothing.
                            IconButton(onClick = { log?.copyToClipboard(this@LogActivity) }, content = copyIcon)
                            IconButton(onClick = { log?.let { save(it) } }, content = saveIcon)
                            IconButton(onClick = { log?.share(this@LogActivity) }, content = shareIcon)
                        }
                        // weight(1f) gives the log the Column's leftover height so the bottom
                        // buttons stay on screen, and verticalScroll lets a long log scroll within
                        // that space.
                        Text(
                            log ?: stringResource(R.string.no_logs),
                            modifier = Modifier
                                .weight(1f)
                                .verticalScroll(rememberScrollState())
                        )
                        Row {
                            OutlinedButton(
                                onClick = {
                                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.project_page_url))))
                                },
                                content = projectPageLabel
                            )
                            Button(
                                onClick = { finishAffinity() },
                                modifier = Modifier.padding(start = 8.dp),
                                content = closeAppLabel
                            )
                        }
                    }
                }
            }
        }
    }

    /** Writes the log into the app's external files folder (internal if there is none). */
    private fun save(log: String) {
        // The file name is fixed, so each save replaces the previous log. A failed write throws
        // before the toast is shown.
        File(getExternalFilesDir(null) ?: filesDir, "qwotable_log.txt").writeText(log)
        Toast.makeText(this, R.string.saved, Toast.LENGTH_SHORT).show()
    }
}

// Each lambda is built once and held in a static field, so every composition reuses the same
// instance.
private val emptyText: @Composable () -> Unit = {
    Text("")
}

/**
 * The copy label comes from the platform's android.R strings, not from the app's own
 * resources.
 */
private val copyIcon: @Composable () -> Unit = {
    Icon(Icons.Rounded.ContentCopy, stringResource(id = android.R.string.copy))
}

/**
 * The content descriptions come from the app's strings, so screen readers announce what each
 * button does.
 */
private val saveIcon: @Composable () -> Unit = {
    Icon(Icons.Rounded.Save, stringResource(id = R.string.save))
}

private val shareIcon: @Composable () -> Unit = {
    Icon(Icons.Rounded.Share, stringResource(id = R.string.share))
}

/**
 * RowScope receivers let these fill Row content slots, such as button content.
 */
private val projectPageLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(id = R.string.to_github))
}

/**
 * Same shape as projectPageLabel, used as the close button's Row content.
 */
private val closeAppLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(id = R.string.close_app))
}
