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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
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
        val log = readLog()
        setContent {
            QwotableTheme(darkTheme = false) {
                Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                    Column(modifier = Modifier.padding(16.dp)) {
                        Image(
                            painterResource(R.drawable.bug),
                            contentDescription = null,
                            modifier = Modifier.size(48.dp)
                        )
                        Text(stringResource(R.string.bug_message), color = colorResource(R.color.bug_outline_color))
                        Text(intent.getStringExtra("logs") ?: "", style = MaterialTheme.typography.titleSmall)
                        Row {
                            IconButton(onClick = { log?.copyToClipboard(this@LogActivity) }, content = ComposableSingletonsLogActivityKt.lambda2)
                            IconButton(onClick = { log?.let { save(it) } }, content = ComposableSingletonsLogActivityKt.lambda3)
                            IconButton(onClick = { log?.share(this@LogActivity) }, content = ComposableSingletonsLogActivityKt.lambda4)
                        }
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
                                content = ComposableSingletonsLogActivityKt.lambda5
                            )
                            Button(
                                onClick = { finishAffinity() },
                                modifier = Modifier.padding(start = 8.dp),
                                content = ComposableSingletonsLogActivityKt.lambda6
                            )
                        }
                    }
                }
            }
        }
    }

    /** Writes the log into the app's external files folder (internal if there is none). */
    private fun save(log: String) {
        File(getExternalFilesDir(null) ?: filesDir, "qwotable_log.txt").writeText(log)
        Toast.makeText(this, R.string.saved, Toast.LENGTH_SHORT).show()
    }
}
