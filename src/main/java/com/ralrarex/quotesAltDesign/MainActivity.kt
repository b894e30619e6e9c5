/*
 * Builds the main Compose screen: it resolves the theme from stored preferences, draws
 * ContentPage, and stacks overlays over it, namely the update banner, error and info dialogs,
 * share and theme pickers, filter and options bottom sheets, and the create/edit component. Each
 * overlay's visibility is a StateFlow flag in UIViewModel or QwotableViewModel. Callbacks flip
 * those flags and send events to QwotableViewModel, so the two view models hold the shared state
 * and this activity only wires them together. Theme and random-quote settings follow the DataStore
 * live, while the favorites setting is read once at start. Sheet overlays hide their sheet first
 * and clear their flag only when the hide finishes.
 */
package com.ralrarex.quotesAltDesign

import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.LocaleListCompat
import androidx.datastore.preferences.core.edit
import com.ralrarex.quotesAltDesign.domain.util.ConnectionHelperImpl
import com.ralrarex.quotesAltDesign.domain.util.PreferenceKey
import com.ralrarex.quotesAltDesign.domain.util.dataStore
import com.ralrarex.quotesAltDesign.domain.util.states.ThemeMode
import com.ralrarex.quotesAltDesign.presentation.dialogs.CreateAndModifyComponent
import com.ralrarex.quotesAltDesign.presentation.dialogs.ErrorInfoDialog
import com.ralrarex.quotesAltDesign.presentation.dialogs.FilterComponent
import com.ralrarex.quotesAltDesign.presentation.dialogs.FilterSelectionDialog
import com.ralrarex.quotesAltDesign.presentation.dialogs.FilterType
import com.ralrarex.quotesAltDesign.presentation.dialogs.InfoDialog
import com.ralrarex.quotesAltDesign.presentation.dialogs.QwotableOptionsDialog
import com.ralrarex.quotesAltDesign.presentation.dialogs.QwotableOptionsMode
import com.ralrarex.quotesAltDesign.presentation.dialogs.SharePreferenceDialog
import com.ralrarex.quotesAltDesign.presentation.dialogs.ThemePickerDialog
import com.ralrarex.quotesAltDesign.presentation.dialogs.UpdateInfo
import com.ralrarex.quotesAltDesign.presentation.viewmodels.QwotableViewModel
import com.ralrarex.quotesAltDesign.presentation.viewmodels.UIViewModel
import com.ralrarex.quotesAltDesign.ui.theme.QwotableTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The main activity of the Quotes application.
 * This activity is responsible for displaying quotes and handling user interactions.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    /**
     * A [UIViewModel] instance to manage the UI state.
     * It is initialized with the `viewModels()` delegate.
     */
    val uiViewModel: UIViewModel by viewModels()
    /**
     * A [QwotableViewModel] instance to manage the quote data and logic.
     * It is initialized with the `viewModels()` delegate.
     */
    val qwotableViewModel: QwotableViewModel by viewModels()

    /**
     * Called when the activity is first created.
     * This is where you should do all of your normal static set up: create views,
     * bind data to lists, and so on.
     *
     * @param savedInstanceState If the activity is being re-initialized after
     * previously being shut down then this Bundle contains the data it most
     * recently supplied in [onSaveInstanceState].  Note: Otherwise it is null.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge lets the content draw behind the system bars, so the composables below are
        // responsible for any insets they need.
        enableEdgeToEdge()

        // Everything inside recomposes when any collected state changes. Lambdas that read a
        // State's .value get the value current at the moment they run, not the value from when
        // they were created.
        setContent {
            val context = LocalContext.current

            val scope = rememberCoroutineScope()

            // collectAsState() with no initial value exists only for StateFlow, so each of these
            // flags already has a value on the first frame.
            val showFilterDialog = uiViewModel.showFilterDialog.collectAsState()
            val showOptionsDialog = uiViewModel.showQwotableOptionsDialog.collectAsState()
            val currentSelectedLocalQwotable = uiViewModel.currentSelectedLocalQwotable.collectAsState()
            val showAddDialog = uiViewModel.showAddDialog.collectAsState()
            val showEditDialog = uiViewModel.showEditDialog.collectAsState()
            val errorDialog = uiViewModel.showErrorDialog.collectAsState()
            val errorDialogMessage = uiViewModel.errorDialogMessage.collectAsState()
            val updateAvailable = qwotableViewModel.updateAvailable.collectAsState()
            val infoDialog = uiViewModel.showInfoDialog.collectAsState()
            val infoDialogTitle = uiViewModel.infoDialogTitle.collectAsState()
            val infoDialogMessage = uiViewModel.infoDialogMessage.collectAsState()
            val infoDialogConfirmAction = uiViewModel.infoDialogConfirmAction.collectAsState()
            val infoDialogDismissAction = uiViewModel.infoDialogDismissAction.collectAsState()
            val selectedLanguage = uiViewModel.selectedLanguage.collectAsState()
            // The error flag and its message feed the effect below, which moves them into
            // UIViewModel's error dialog state.
            val isQwotableError = qwotableViewModel.error.collectAsState()
            val errorMessage = qwotableViewModel.errorMessage.collectAsState()
            val showThemePicker = uiViewModel.showThemePicker.collectAsState()
            val showShareDialog = uiViewModel.showSharePreferenceDialog.collectAsState()

            // This copies the view model's error into the shared error dialog once and clears it,
            // so a dismissed dialog stays closed when this content recomposes. A null message
            // stays null here and is replaced by the fallback string when the dialog is shown.
            LaunchedEffect(isQwotableError.value) {
                if (isQwotableError.value) {
                    // asString needs a Context to resolve the message. A null errorMessage gives a
                    // null message here.
                    val message = errorMessage.value?.asString(context)
                    uiViewModel.setErrorDialogMessage(message)
                    uiViewModel.setShowErrorDialog(true)
                    qwotableViewModel.clearError()
                }
            }
            // When the key has never been written, the value defaults to true. The initial value
            // is also true, so random quotes count as on until DataStore emits.
            val randomQuotes = context.dataStore.data
                .map { data ->
                    data[PreferenceKey.SHOW_RANDOM_QUOTES] ?: true
                }
                .collectAsState(initial = true)

            // The theme is stored as a ThemeMode ordinal, so reordering the ThemeMode entries
            // would change what existing stored values mean. An absent key means follow the
            // system.
            val darkMode = context.dataStore.data
                .map { data ->
                    data[PreferenceKey.DARK_MODE_KEY] ?: ThemeMode.SYSTEM_MODE.ordinal
                }
                .collectAsState( initial = ThemeMode.SYSTEM_MODE.ordinal)


            // Keyed on Unit, this runs once each time this content enters composition, so it runs
            // again if the activity is recreated. first() takes a single snapshot, so later
            // changes to SHOW_FAVORITES_KEY are not pushed into UIViewModel here.
            LaunchedEffect(Unit) {
                val favorites= context.dataStore.data
                    .map { data ->
                        data[PreferenceKey.SHOW_FAVORITES_KEY] ?: false
                    }.first()

                uiViewModel.setShowFavorites(showFavorites = favorites)
                // The remote refresh is skipped when there is no connection. The favorite and own
                // lists are still loaded from local storage either way.
                if (ConnectionHelperImpl(this@MainActivity).isConnected()) {
                    qwotableViewModel.refreshQwotables()
                }
                qwotableViewModel.loadFavoriteQwotables()
                qwotableViewModel.loadOwnQwotables()
            }

            // Runs for the initial true and again for every stored change, keeping UIViewModel's
            // flag in step with the preference.
            LaunchedEffect(randomQuotes.value) {
                uiViewModel.setShowRandomQuotes(randomQuotes.value)
            }

            LaunchedEffect(selectedLanguage.value) {
                // A null selection leaves the locale untouched. The selection's name is used both
                // as a Locale language and as a language tag, so it must be a valid language code.
                val language = selectedLanguage.value?.name
                if (language != null) {
                    val newLocale = Locale(language)
                    // The JVM default locale and this context's resources are updated right away,
                    // so strings resolved through this context switch immediately.
                    // AppCompatDelegate then applies the language app-wide.
                    Locale.setDefault(newLocale)
                    context.resources.updateConfiguration(
                        context.resources.configuration.apply {
                            setLocale(newLocale)
                        },
                        context.resources.displayMetrics
                    )
                    val appLocale: LocaleListCompat =
                        LocaleListCompat.forLanguageTags(language)
                    AppCompatDelegate.setApplicationLocales(appLocale)
                }
            }

            // Unknown stored values fall back to the system setting
            val darkTheme = when(darkMode.value){
                // A stored light or dark ordinal forces that theme. Any other value, including
                // SYSTEM_MODE, reaches the else branch.
                ThemeMode.LIGHT_MODE.ordinal -> false
                ThemeMode.DARK_MODE.ordinal -> true
                else -> isSystemInDarkTheme()
            }

            // isSystemInDarkTheme is read during composition, so in system mode the theme follows
            // a device theme change on recomposition.
            QwotableTheme(darkTheme = darkTheme) {
                // One sheet state is shared by the filter selection sheet and the options sheet;
                // the filter component, which opens while the selection sheet is still hiding,
                // has its own (two sheets on one state never settled). Each hides its state with
                // hide() and clears its own flag only afterwards, so the sheet is not removed from
                // composition mid-animation.
                val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                val filterSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                // Collected inside the theme because only the sheets below use it.
                val showFilter = uiViewModel.showFilterComponent.collectAsState()

                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background,
                ) {
                    // Box draws its children in order, so each overlay listed after ContentPage
                    // sits above it.
                    Box(modifier = Modifier.fillMaxSize()) {
                        ContentPage(this@MainActivity)
                        // AnimatedVisibility keeps its content composed during the exit animation,
                        // so the banner animates out instead of vanishing.
                        AnimatedVisibility(
                            modifier = Modifier.align(Alignment.TopCenter),
                            visible = updateAvailable.value
                        ) {
                            UpdateInfo(
                                modifier = Modifier
                                    .padding(16.dp),
                                onUpdate = {
                                    Toast.makeText(applicationContext, "change URL later", Toast.LENGTH_SHORT).show()
                                }
                            )
                        }
                        // The error dialog is anchored at the top. Its flag and message are set
                        // together by the error effect above.
                        AnimatedVisibility(
                            modifier = Modifier.align(Alignment.TopCenter),
                            visible = errorDialog.value
                        ) {

                            // stringResource only works in composition, so the fallback is
                            // resolved here. It is shown only when the stored message is null.
                            val fallbackErrorMessage = stringResource(R.string.error_values_not_present)
                            // Dismissing clears the message along with the flag, so a later error
                            // that sets no message shows the fallback rather than the old text.
                            ErrorInfoDialog(
                                title = stringResource(R.string.error_title),
                                message = errorDialogMessage.value ?: fallbackErrorMessage,
                                dismissTitle = stringResource(R.string.close),
                                onDismiss = {
                                    uiViewModel.setShowErrorDialog(false)
                                    uiViewModel.setErrorDialogMessage(null)
                                }
                            )
                        }
                        AnimatedVisibility(
                            modifier = Modifier.align(Alignment.TopCenter),
                            visible = infoDialog.value
                        ) {
                            // Each button runs its stored action first and then clears both
                            // actions, so a lambda left from this dialog cannot fire from a later
                            // info dialog that sets only one of them.
                            InfoDialog(
                                title = infoDialogTitle.value,
                                message = infoDialogMessage.value,
                                confirmTitle = stringResource(R.string.action_confirm),
                                onConfirm = {
                                    infoDialogConfirmAction.value?.invoke()
                                    uiViewModel.hideInfoDialog()
                                    uiViewModel.setInfoDialogConfirmAction(null)
                                    uiViewModel.setInfoDialogDismissAction(null)
                                },
                                dismissTitle = stringResource(R.string.action_cancel),
                                onDismiss = {
                                    infoDialogDismissAction.value?.invoke()
                                    uiViewModel.hideInfoDialog()
                                    uiViewModel.setInfoDialogConfirmAction(null)
                                    uiViewModel.setInfoDialogDismissAction(null)
                                }
                            )
                        }
                        // This sheet uses filterSheetState. A swipe or scrim tap reaches
                        // onDismissRequest, which only clears the flag.
                        if (showFilter.value) {
                            // The sheet is capped at 800 dp so tall filter content scrolls inside
                            // it instead of filling the screen. The sheets place themselves at the
                            // bottom: an align() here moved them below the screen.
                            ModalBottomSheet(
                                onDismissRequest = { uiViewModel.setShowFilterComponent(false) },
                                modifier = Modifier
                                    .heightIn(max = 800.dp),
                                sheetState = filterSheetState,
                            ) {
                                // Applying filters updates the lists, then hides the sheet. The
                                // flag is cleared only if the sheet really ended hidden, so a hide
                                // cut short leaves the sheet composed. Resetting filters keeps the
                                // sheet open.
                                FilterComponent(
                                    applyFilters = {

                                        uiViewModel.filterAllQwotableLists()

                                        scope
                                            .launch { filterSheetState.hide() }
                                            .invokeOnCompletion {
                                                if (!filterSheetState.isVisible) {
                                                    uiViewModel.setShowFilterComponent(false)
                                                }
                                            }
                                    },
                                    resetFilters = {
                                        uiViewModel.resetFilters()
                                    }
                                )
                            }
                        }
                        // The share picker is centred and at least 200 dp square. Its onSelect
                        // only stores the choice; the flag is cleared only by onDismiss.
                        AnimatedVisibility(
                            modifier = Modifier
                                .sizeIn(200.dp, 200.dp)
                                .align(Alignment.Center),
                            visible = showShareDialog.value
                        ) {
                            SharePreferenceDialog(onSelect = {
                                scope.launch(Dispatchers.IO) {
                                    // DataStore's edit is a suspending, atomic read-modify-write,
                                    // so it runs in a coroutine here.
                                    context.dataStore.edit { preferences ->
                                        preferences[PreferenceKey.SHARE_PREFERENCE_KEY] = it
                                    }
                                }
                            }, onDismiss = {
                                uiViewModel.setShowSharePreferenceDialog(false)
                            })
                        }
                        AnimatedVisibility(
                            modifier = Modifier
                                .sizeIn(200.dp, 200.dp)
                                .align(Alignment.Center),
                            visible = showThemePicker.value
                        ) {
                            // A chosen theme is written to DARK_MODE_KEY. The darkMode flow above
                            // then emits it, and darkTheme recomposes the whole screen.
                            ThemePickerDialog(
                                onThemeSelected = {
                                    scope.launch(Dispatchers.IO) {
                                        context.dataStore.edit { preferences ->
                                            preferences[PreferenceKey.DARK_MODE_KEY] = it
                                        }
                                    }
                                }) {
                                // The trailing lambda clears the picker's flag.
                                uiViewModel.setShowThemePickerDialog(false)
                            }
                        }
                        // This filter type sheet shares sheetState with the options sheet.
                        if (showFilterDialog.value) {
                            ModalBottomSheet(
                                onDismissRequest = { uiViewModel.setShowFilterDialog(false) },
                                sheetState = sheetState
                            ) {
                                // A null choice is ignored and the sheet stays open. SHOW_CLEAR
                                // sets the filter without opening FilterComponent. Every other
                                // type opens FilterComponent while this sheet is still hiding,
                                // which is why that component uses its own sheet state.
                                FilterSelectionDialog { value ->
                                    if (value == null) return@FilterSelectionDialog
                                    uiViewModel.setShowFilter(value)
                                    if (value != FilterType.SHOW_CLEAR) uiViewModel.setShowFilterComponent(
                                        true
                                    )
                                    scope
                                        .launch { sheetState.hide() }
                                        .invokeOnCompletion {
                                            // Clearing the flag only after the hide finishes keeps
                                            // the sheet composed for its whole closing animation.
                                            if (!sheetState.isVisible) uiViewModel.setShowFilterDialog(
                                                false
                                            )
                                        }

                                }
                            }
                        }
                        if (showOptionsDialog.value) {
                            ModalBottomSheet(
                                onDismissRequest = { uiViewModel.setShowOptionsDialog(false) },
                                sheetState = sheetState
                            ) {
                                // If nothing is selected the callback returns before hiding, so
                                // the sheet stays open. Otherwise the chosen quote is captured
                                // first, so later clearing of the selection does not affect the
                                // action below.
                                QwotableOptionsDialog(onSelect = {
                                    val qwotable =
                                        uiViewModel.currentSelectedLocalQwotable.value ?: return@QwotableOptionsDialog
                                    scope
                                        .launch { sheetState.hide() }
                                        .invokeOnCompletion {
                                            if (!sheetState.isVisible) {
                                                uiViewModel.setShowOptionsDialog(false)
                                            }
                                        }
                                    when (it) {
                                        QwotableOptionsMode.FAVORITE -> {
                                            // The insert runs on IO, while the list removal below
                                            // runs at once on the calling thread, without waiting
                                            // for the insert.
                                            scope.launch(Dispatchers.IO) {
                                                qwotableViewModel.onEvent(
                                                    QwotableViewModel.QwotableViewModelEvent.InsertFavoriteQwotable(
                                                        qwotable
                                                    )
                                                )
                                            }

                                            uiViewModel.removeQwotableFromAllQwotableLists(
                                                qwotable
                                            )
                                        }

                                        QwotableOptionsMode.EDIT -> {
                                            // Only the edit flag is set. The selected quote stays
                                            // in UIViewModel and is handed to
                                            // CreateAndModifyComponent as the quote to modify.
                                            uiViewModel.setShowEditDialog(true)
                                        }

                                        QwotableOptionsMode.DELETE -> {
                                            // The delete and the list removal run in one IO
                                            // coroutine, so the removal happens only after onEvent
                                            // returns.
                                            scope.launch(Dispatchers.IO) {
                                                qwotableViewModel.onEvent(
                                                    QwotableViewModel.QwotableViewModelEvent.DeleteOwnQwotable(
                                                        qwotable
                                                    )
                                                )
                                                uiViewModel.removeQwotableFromAllQwotableLists(
                                                    qwotable
                                                )
                                            }

                                        }

                                        QwotableOptionsMode.REMOVE_FAVORITE -> {
                                            scope.launch(Dispatchers.IO) {
                                                // On IO, in order: remove the favorite, reload
                                                // favorites, filter again if the filter component is
                                                // shown, and then drop the quote from all lists.
                                                qwotableViewModel.onEvent(
                                                    QwotableViewModel.QwotableViewModelEvent.RemoveFavoriteQwotable(
                                                        qwotable
                                                    )
                                                )
                                                qwotableViewModel.loadFavoriteQwotables()
                                                if (uiViewModel.showFilterComponent.value) {
                                                    uiViewModel.filterAllQwotableLists()
                                                }
                                                uiViewModel.removeQwotableFromAllQwotableLists(
                                                    qwotable
                                                )
                                            }

                                        }
                                    }
                                }, containsFavoritesMode = when (uiViewModel.showFavorites.value) {
                                    // The favorites view offers removal. Any other view offers
                                    // adding to favorites. showFavorites is read through .value
                                    // here, not collected.
                                    true -> QwotableOptionsMode.REMOVE_FAVORITE
                                    else -> QwotableOptionsMode.FAVORITE
                                })
                            }
                        }

                        // One component serves both modes. showModifyComponent is true only for
                        // edit, and for a plain add the selected quote may be null.
                        if (showAddDialog.value || showEditDialog.value) {
                            // Cancelling clears every flag that can lead here, plus the selection,
                            // so neither the options sheet nor the form can reopen with stale
                            // state.
                            CreateAndModifyComponent(
                                showModifyComponent = showEditDialog.value,
                                selectedQwotable = currentSelectedLocalQwotable.value,
                                onDismissClicked = {
                                    uiViewModel.setShowOptionsDialog(false)
                                    uiViewModel.setShowAddDialog(false)
                                    uiViewModel.setShowEditDialog(false)
                                    uiViewModel.setCurrentSelectedQwotable(null)
                                },
                                onConfirmClicked = {
                                    scope.launch(Dispatchers.IO) {
                                        // The flags are read when the coroutine runs. If both were
                                        // true, the add branch wins because a when takes its first
                                        // matching branch.
                                        when {
                                            showAddDialog.value -> {
                                                qwotableViewModel.onEvent(
                                                    QwotableViewModel.QwotableViewModelEvent.InsertOwnQwotable(
                                                        it
                                                    )
                                                )
                                                qwotableViewModel.loadOwnQwotables()
                                            }

                                            showEditDialog.value -> {
                                                qwotableViewModel.onEvent(
                                                    QwotableViewModel.QwotableViewModelEvent.UpdateOwnQwotable(
                                                        it
                                                    )
                                                )
                                                qwotableViewModel.loadOwnQwotables()
                                            }
                                        }

                                        // After the save, the confirmed quote is dropped from the
                                        // lists, the options flag is cleared, and the lists are
                                        // filtered again if the filter component is shown.
                                        uiViewModel.removeQwotableFromAllQwotableLists(it)
                                        uiViewModel.setShowOptionsDialog(false)
                                        if (uiViewModel.showFilterComponent.value) {
                                            uiViewModel.filterAllQwotableLists()
                                        }
                                        // scope.launch starts a new coroutine on the composition
                                        // scope's dispatcher, not on Dispatchers.IO. The hide
                                        // therefore runs on the scope's own context, even though
                                        // it is launched from the IO coroutine.
                                        scope
                                            .launch { sheetState.hide() }
                                            .invokeOnCompletion {
                                                // The edit and add flags and the selection are
                                                // cleared only when the shared sheet state ends not
                                                // visible. Until then the form stays composed.
                                                if (!sheetState.isVisible) {
                                                    uiViewModel.setShowEditDialog(false)
                                                    uiViewModel.setShowAddDialog(false)
                                                    uiViewModel.setCurrentSelectedQwotable(null)
                                                }
                                            }
                                    }
                                },
                            )
                        }
                    }
                }
            }
        }
    }
}
