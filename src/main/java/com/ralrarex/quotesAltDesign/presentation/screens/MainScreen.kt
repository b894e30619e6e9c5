/*
 * Hosts the app's main navigation: a NavHost with three destinations inside NavigationScaffold and
 * a Scaffold whose top bar and add button react to the current route. Each route change sets
 * visibility flags in UIViewModel, and the toolbar and floating button read those flags back as
 * state, so the view model is the only link between navigation and chrome. Importing runs from the
 * document picker result through FileUtil.readFromBackupFile into QwotableViewModel, one qwotable
 * at a time. Exporting hands the collected own qwotables to FileUtil.createBackupFile.
 */
package com.ralrarex.quotesAltDesign.presentation.screens

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.FileDownload
import androidx.compose.material.icons.filled.FileUpload
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.ralrarex.quotesAltDesign.R
import com.ralrarex.quotesAltDesign.data.utils.Screens
import com.ralrarex.quotesAltDesign.domain.util.FileUtil
import com.ralrarex.quotesAltDesign.presentation.composables.NavigationScaffold
import com.ralrarex.quotesAltDesign.presentation.viewmodels.QwotableViewModel
import com.ralrarex.quotesAltDesign.presentation.viewmodels.UIViewModel
import kotlinx.coroutines.launch

/**
 * Material 3's TopAppBar is experimental, hence the opt-in. onSettingsPressed is called as is by
 * the settings icon, so settings navigation is handled by the caller and not by this NavHost.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainScreen(
    qwotableViewModel: QwotableViewModel,
    uiViewModel: UIViewModel,
    onSettingsPressed: () -> Unit,
) {

    val context = LocalContext.current
    // The same remembered controller goes to both NavigationScaffold and NavHost, so both act on
    // one back stack and the route read below reflects navigation from either.
    val navController = rememberNavController()
    // The scope is tied to this composition, so an import still running is cancelled if MainScreen
    // leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // Collected at this level so the export click reads whatever list was current at the last
    // recomposition.
    val ownQwotables by qwotableViewModel.ownQwotables.collectAsState()
    // Imports the qwotables of a picked backup file
    val launcher = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A RESULT_OK result can still carry no Intent or no Uri; in that case nothing is
            // imported.
            val uri = result.data?.data
            if (uri != null) {
                coroutineScope.launch {
                    // If the reader returns null the safe call skips forEach and nothing is
                    // inserted; otherwise every parsed qwotable goes through insertQwotable in
                    // file order.
                    FileUtil.readFromBackupFile(context, uri)?.forEach { qwotableViewModel.insertQwotable(it) }
                }
            }
        }
    }
    val backStackEntry = navController.currentBackStackEntryAsState()
    // Before the graph reports its first destination the route is null, which lands in the else
    // branch below and hides every optional control.
    val currentRoute = backStackEntry.value?.destination?.route
    // Toolbar icons and the add button depend on the current destination
    LaunchedEffect(key1 = currentRoute) {
        // For example, moving from QwotableScreen to OwnQwotableScreen flips the filter icon off
        // and turns on the add button and the import/export row; any route not listed, including
        // HomeScreen, hides all three.
        when(currentRoute) {
            Screens.OwnQwotableScreen.route -> {
                uiViewModel.setShowEditorOptions(true)
                uiViewModel.setShowFilterToolIcon(false)
                uiViewModel.setShowExportIcon(true)
            }
            Screens.QwotableScreen.route -> {
                uiViewModel.setShowEditorOptions(false)
                uiViewModel.setShowFilterToolIcon(true)
                uiViewModel.setShowExportIcon(false)
            }
            else-> {
                uiViewModel.setShowEditorOptions(false)
                uiViewModel.setShowFilterToolIcon(false)
                uiViewModel.setShowExportIcon(false)
            }
        }
    }
    // These are State objects whose value is read inside the top bar and button lambdas, so a flag
    // change from the LaunchedEffect above updates those parts.
    val title = uiViewModel.currentTitle.collectAsState()
    val showEditOption = uiViewModel.showEditorOptions.collectAsState()
    val showFilterToolIcon = uiViewModel.showFilterToolIcon.collectAsState()
    val showExportIcon = uiViewModel.showExportIcon.collectAsState()
    NavigationScaffold(
        navController = navController,
        uiViewModel = uiViewModel
    ) {
            Scaffold(modifier = Modifier
                .fillMaxSize(),
                topBar = {
                    TopAppBar(
                        title = { Text(text = title.value.asString(context)) },
                        actions = {
                            AnimatedVisibility(visible = showFilterToolIcon.value) {
                                // Only the showFilterDialog flag is set here; this screen shows no
                                // dialog itself.
                                IconButton(onClick = {
                                    uiViewModel.setShowFilterDialog(true)
                                }) {
                                    Icon(Icons.Default.FilterList,
                                        contentDescription = "filter list")
                                }
                            }
                            AnimatedVisibility(visible = showExportIcon.value) {
                                // Import and export sit in one Row so a single AnimatedVisibility
                                // shows and hides them together.
                                Row(
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE restricts the
                                    // picker to files that can be opened as a stream, and the
                                    // octet-stream type narrows it further; the chosen Uri comes
                                    // back through the launcher callback above.
                                    IconButton(onClick = {
                                        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                                        intent.type = "application/octet-stream"
                                        intent.addCategory(Intent.CATEGORY_OPENABLE)
                                        launcher.launch(intent)
                                    }) {
                                        Icon(Icons.Default.FileDownload, contentDescription = "Download")
                                    }
                                    // Writes the collected own qwotables. The toast
                                    // appears as soon as createBackupFile returns.
                                    IconButton(onClick = {
                                        FileUtil.createBackupFile(context, ownQwotables)
                                        Toast.makeText(context, R.string.file_created, Toast.LENGTH_SHORT).show()
                                    }) {
                                        Icon(Icons.Default.FileUpload, contentDescription = "Upload")
                                    }
                                }
                            }
                            IconButton(onClick = onSettingsPressed) {
                                Icon(Icons.Default.Settings, contentDescription = "settings")
                            }
                        }
                    )
                },
                floatingActionButton = {
                    AnimatedVisibility(visible = showEditOption.value,
                        enter = expandHorizontally(),
                        exit = shrinkHorizontally()) {
                        // The selected qwotable is cleared before the add dialog flag is set, so
                        // no earlier selection is carried into the dialog opened this way.
                        ExtendedFloatingActionButton(
                            text = { Text(text = stringResource(id = R.string.button_add_to_list)) },
                            icon = { Icon(Icons.Default.Add, contentDescription = "add") },
                            onClick = {
                                uiViewModel.setCurrentSelectedQwotable(null)
                                uiViewModel.setShowAddDialog(true)
                            })
                    }
                }) { innerPadding ->
                NavHost(
                    navController = navController,
                    startDestination = Screens.HomeScreen.route,
                    modifier = Modifier.padding(innerPadding)
                ) {
                    // Each route string here must match a case in the when above; a destination
                    // added only here would fall into the else branch and show no optional
                    // controls.
                    composable(
                        Screens.QwotableScreen.route
                    ) {
                        QwotableScreen(
                            qwotableViewModel = qwotableViewModel,
                            uiViewModel = uiViewModel,
                        )
                    }
                    composable(
                        Screens.HomeScreen.route
                    ) {
                        HomeScreen(
                            uiViewModel = uiViewModel,
                            qwotableViewModel = qwotableViewModel,
                        )
                    }
                    composable(
                        Screens.OwnQwotableScreen.route
                    ) {
                        // The only destination for which the add button and the import/export row
                        // become visible.
                        OwnQwotablesScreen(
                            qwotableViewModel = qwotableViewModel,
                            uiViewModel = uiViewModel
                        )
                    }
                }
            }
        }
    }
