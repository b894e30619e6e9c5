/*
 * Shows the licenses of the app's libraries in a full-screen list from the AboutLibraries
 * LibrariesContainer, under a top bar. Both the back arrow and the system back action call onBack,
 * so the caller alone decides where to go. The bundled JSON is read whole into a string, and its
 * reader is closed before Libs.Builder parses it.
 */
package com.ralrarex.quotesAltDesign.presentation.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBackIos
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.mikepenz.aboutlibraries.Libs
import com.mikepenz.aboutlibraries.ui.compose.m3.LibrariesContainer
import com.ralrarex.quotesAltDesign.R

/**
 * The libraries the app uses, read from res/raw/aboutlibraries.json.
 */
@Composable
fun LicensesScreen(onBack: () -> Unit) {
    // BackHandler intercepts system back while this screen is composed, so back does not fall
    // through to the default handling.
    BackHandler(onBack = onBack)
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.licenses)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Rounded.ArrowBackIos, contentDescription = null)
                    }
                }
            )
        }
    ) { innerPadding ->
        LibrariesContainer(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            librariesBlock = { context ->
                Libs.Builder().withJson(context.resources.openRawResource(R.raw.aboutlibraries).bufferedReader().use { it.readText() }).build()
            }
        )
    }
}
