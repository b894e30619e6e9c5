/*
 * Holds the dialog contents used around the qwotable lists: filter choice and input, the options
 * for one qwotable, the add and edit form, error and info messages, an update banner, and the
 * theme and share choice lists. Most report their choices through callbacks and keep no state.
 * FilterComponent and QwotableOptionsDialog read the UIViewModel. The choice dialogs read the
 * current setting straight from the DataStore and leave writing it to the caller. Private helpers
 * give the cards and button rows one layout, and asContent turns the singleton pieces into plain
 * composable content.
 */
package com.ralrarex.quotesAltDesign.presentation.dialogs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.material.icons.rounded.FavoriteBorder
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ralrarex.quotesAltDesign.R
import com.ralrarex.quotesAltDesign.data.local.model.LocalQwotable
import com.ralrarex.quotesAltDesign.data.local.model.OwnQwotable
import com.ralrarex.quotesAltDesign.data.shared.Qwotable
import com.ralrarex.quotesAltDesign.data.utils.StringValue
import com.ralrarex.quotesAltDesign.domain.util.ClipboardUtil
import com.ralrarex.quotesAltDesign.domain.util.PreferenceKey
import com.ralrarex.quotesAltDesign.domain.util.ShareUtil
import com.ralrarex.quotesAltDesign.domain.util.dataStore
import com.ralrarex.quotesAltDesign.domain.util.states.SharePreferences
import com.ralrarex.quotesAltDesign.domain.util.states.ThemeMode
import com.ralrarex.quotesAltDesign.presentation.composables.QwotableItemCard
import com.ralrarex.quotesAltDesign.presentation.viewmodels.UIViewModel
import kotlinx.coroutines.flow.map

/** What the filter compares; SHOW_CLEAR removes the filter. */
enum class FilterType(val displayName: StringValue, val select: (Qwotable) -> String) {
    /**
     * select picks the field a filter compares; for example, AUTHOR maps a qwotable to its author
     * text.
     */
    QUOTE(StringValue.StringResource(R.string.quote), { it.quote }),
    AUTHOR(StringValue.StringResource(R.string.author), { it.author }),
    SOURCE(StringValue.StringResource(R.string.source), { it.source }),
    /**
     * Uses the close string as its label, and its selector yields an empty string for every
     * qwotable.
     */
    SHOW_CLEAR(StringValue.StringResource(R.string.close), { "" })
}

/** What the options sheet was chosen for. */
enum class QwotableOptionsMode { FAVORITE, REMOVE_FAVORITE, EDIT, DELETE }

/** One of the given singleton pieces as plain composable content. */
private fun ComposableLambda.asContent(): @Composable () -> Unit = { invoke(currentComposer, 0) }

/** A card with a title, a text and a row of buttons. */
@Composable
private fun DialogCard(title: String, message: String, modifier: Modifier = Modifier, buttons: @Composable () -> Unit) {
    // The buttons are right-aligned in one row below the message, in the order the caller emits
    // them.
    Card(modifier = modifier.padding(16.dp)) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = title, style = MaterialTheme.typography.titleMedium)
            Text(text = message, modifier = Modifier.padding(vertical = 8.dp))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) { buttons() }
        }
    }
}

/**
 * A text button with the given icon before its label; the 4 dp start padding keeps the label clear
 * of the icon.
 */
@Composable
private fun LabeledButton(label: String, onClick: () -> Unit, icon: @Composable () -> Unit) {
    TextButton(onClick = onClick) {
        icon()
        Text(text = label, modifier = Modifier.padding(start = 4.dp))
    }
}

/** The banner shown when a newer qwotable file is available. */
@Composable
fun UpdateInfo(modifier: Modifier = Modifier, onUpdate: () -> Unit) {
    // The whole card is the click target; there is no separate update button.
    Card(
        modifier = modifier.clickable(onClick = onUpdate),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = stringResource(R.string.update_available_title), fontWeight = FontWeight.Bold)
            Text(text = stringResource(R.string.update_available))
        }
    }
}

/**
 * The copy button passes only the message to ClipboardUtil and does not close the dialog; only the
 * dismiss button calls onDismiss.
 */
@Composable
fun ErrorInfoDialog(title: String, message: String, dismissTitle: String, onDismiss: () -> Unit) {
    val context = LocalContext.current
    DialogCard(title = title, message = message) {
        IconButton(onClick = { ClipboardUtil.copyToClipboard(context, message) }, content = `ComposableSingletons$ErrorDialogKt`.lambda_2.asContent())
        LabeledButton(dismissTitle, onDismiss, `ComposableSingletons$ErrorDialogKt`.lambda_1.asContent())
    }
}

/**
 * Confirm and dismiss are separate callbacks, and neither hides anything itself, so the caller
 * must hide the dialog in both.
 */
@Composable
fun InfoDialog(
    title: String,
    message: String,
    confirmTitle: String,
    onConfirm: () -> Unit,
    dismissTitle: String,
    onDismiss: () -> Unit
) {
    DialogCard(title = title, message = message) {
        LabeledButton(dismissTitle, onDismiss, `ComposableSingletons$InfoDialogKt`.lambda_1.asContent())
        TextButton(onClick = onConfirm) { Text(confirmTitle) }
    }
}

/** The filter types to choose from; the choice is handed to [onSelect]. */
@Composable
fun FilterSelectionDialog(onSelect: (FilterType?) -> Unit) {
    // Lists every FilterType in declaration order, SHOW_CLEAR included. Although onSelect accepts
    // null, this list only ever passes a real entry.
    val context = LocalContext.current
    Column(modifier = Modifier.padding(bottom = 16.dp)) {
        Text(text = stringResource(R.string.filter), style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(16.dp))
        FilterType.entries.forEach { type ->
            ListItem(
                modifier = Modifier.clickable { onSelect(type) },
                headlineContent = { Text(type.displayName.asString(context)) }
            )
        }
    }
}

/** The text the selected filter type looks for, with reset and apply. */
@Composable
fun FilterComponent(applyFilters: () -> Unit, resetFilters: () -> Unit, uiViewModel: UIViewModel = viewModel()) {
    // The field label follows the filter type held in the UIViewModel, and each keystroke goes
    // straight to setFilterText. The component applies no filter itself; it only calls
    // applyFilters or resetFilters from its two buttons.
    val context = LocalContext.current
    val type by uiViewModel.filterType.collectAsState()
    val text by uiViewModel.filterText.collectAsState()
    Column(modifier = Modifier.padding(16.dp)) {
        OutlinedTextField(
            value = text,
            onValueChange = uiViewModel::setFilterText,
            label = { Text(type.displayName.asString(context)) },
            modifier = Modifier.fillMaxWidth()
        )
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            // The close-labelled button runs resetFilters, not a plain dismiss.
            LabeledButton(stringResource(R.string.close), resetFilters, `ComposableSingletons$FilterBottomSheetDialogKt`.lambda_1.asContent())
            LabeledButton(stringResource(R.string.filter), applyFilters, `ComposableSingletons$FilterBottomSheetDialogKt`.lambda_2.asContent())
        }
    }
}

/**
 * The options for the selected qwotable: [containsFavoritesMode], edit and delete for own ones,
 * copy and share.
 */
@Composable
fun QwotableOptionsDialog(
    onSelect: (QwotableOptionsMode) -> Unit,
    containsFavoritesMode: QwotableOptionsMode,
    uiViewModel: UIViewModel = viewModel()
) {
    val context = LocalContext.current
    // With no selected qwotable nothing is drawn. The flow is already collected above the return,
    // so the dialog recomposes once a qwotable arrives.
    val qwotable = uiViewModel.currentSelectedLocalQwotable.collectAsState().value ?: return
    // EVERYTHING is used both before the DataStore's first emission and when the key is unset, so
    // sharing at once includes every field.
    val sharePreference by context.dataStore.data.map {
        it[PreferenceKey.SHARE_PREFERENCE_KEY] ?: SharePreferences.EVERYTHING.ordinal
    }.collectAsState(SharePreferences.EVERYTHING.ordinal)
    Column(modifier = Modifier.padding(bottom = 16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The favorite button hands back the mode it was given. The outlined heart shows for
            // FAVORITE and the filled heart for any other mode.
            IconButton(onClick = { onSelect(containsFavoritesMode) }) {
                Icon(
                    if (containsFavoritesMode == QwotableOptionsMode.FAVORITE) Icons.Rounded.FavoriteBorder else Icons.Rounded.Favorite,
                    contentDescription = containsFavoritesMode.name,
                    tint = MaterialTheme.colorScheme.error
                )
            }
            // Edit and delete appear only for OwnQwotable instances; other qwotables offer just
            // favorite, copy and share.
            if (qwotable is OwnQwotable) {
                IconButton(onClick = { onSelect(QwotableOptionsMode.EDIT) }, content = `ComposableSingletons$QwotableOptionsDialogKt`.lambda_1.asContent())
                IconButton(onClick = { onSelect(QwotableOptionsMode.DELETE) }, content = `ComposableSingletons$QwotableOptionsDialogKt`.lambda_2.asContent())
            }
            // Author and source are passed only when present, otherwise null; for example, a quote
            // with no author sends the quote, null and the source.
            IconButton(
                onClick = {
                    ClipboardUtil.copyToClipboard(
                        context, qwotable.quote,
                        qwotable.author.takeIf { qwotable.hasAuthor }, qwotable.source.takeIf { qwotable.hasSource }
                    )
                },
                content = `ComposableSingletons$QwotableOptionsDialogKt`.lambda_3.asContent()
            )
            // sharePreference is the stored ordinal; the ShareUtil extension receives it and
            // decides from it what to send.
            IconButton(
                onClick = { with(ShareUtil) { qwotable.share(context, sharePreference) } },
                content = `ComposableSingletons$QwotableOptionsDialogKt`.lambda_4.asContent()
            )
        }
        Text(text = stringResource(R.string.current_qwotable), modifier = Modifier.padding(8.dp))
        // The preview card here ignores long presses.
        QwotableItemCard(modifier = Modifier.padding(horizontal = 16.dp), qwotable = qwotable, onLongClick = {})
    }
}

/**
 * One dialog for adding ([showModifyComponent] false) and editing [selectedQwotable]; an empty
 * quote is refused.
 */
@Composable
fun CreateAndModifyComponent(
    showModifyComponent: Boolean,
    selectedQwotable: LocalQwotable?,
    onDismissClicked: () -> Unit,
    onConfirmClicked: (OwnQwotable) -> Unit
) {
    // In add mode any selectedQwotable is ignored, so the fields start empty even while a qwotable
    // is selected.
    val start = selectedQwotable.takeIf { showModifyComponent }
    // These remembers have no keys, so the starting values are read only on first composition.
    // Later changes to selectedQwotable or showModifyComponent do not reset what has been typed.
    var quote by remember { mutableStateOf(start?.quote ?: "") }
    var author by remember { mutableStateOf(start?.author ?: "") }
    var source by remember { mutableStateOf(start?.source ?: "") }
    var quoteMissing by remember { mutableStateOf(false) }
    // Both sets are used by index: 0 and 1 are the close and save button icons, and 2 to 4 are the
    // quote, author and source field labels.
    val pieces = if (showModifyComponent) {
        with(`ComposableSingletons$EditDialogKt`) { listOf(lambda_1, lambda_2, lambda_3, lambda_4, lambda_5).map { it.asContent() } }
    } else {
        with(`ComposableSingletons$AddDialogKt`) { listOf(lambda_1, lambda_2, lambda_3, lambda_4, lambda_5).map { it.asContent() } }
    }
    // A full-width window is measured once; a wrap-content one is measured at two widths, which
    // kept the text fields from settling on one layout.
    Dialog(onDismissRequest = onDismissClicked, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Card(modifier = Modifier.padding(24.dp)) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(
                    text = stringResource(if (showModifyComponent) R.string.edit_qwotable else R.string.create_qwotable),
                    style = MaterialTheme.typography.titleMedium
                )
                // Typing clears quoteMissing, so the error text shows only until the next edit of
                // the quote.
                OutlinedTextField(
                    value = quote,
                    onValueChange = { quote = it; quoteMissing = false },
                    label = pieces[2],
                    isError = quoteMissing,
                    supportingText = if (quoteMissing) ({ Text(stringResource(R.string.quote_cannot_be_empty)) }) else null
                )
                OutlinedTextField(value = author, onValueChange = { author = it }, label = pieces[3])
                OutlinedTextField(value = source, onValueChange = { source = it }, label = pieces[4])
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    LabeledButton(stringResource(R.string.close), onDismissClicked, pieces[0])
                    LabeledButton(stringResource(R.string.save), {
                        // isBlank also rejects a quote of only spaces. It just flags the field:
                        // nothing is handed on and the dialog stays open.
                        if (quote.isBlank()) {
                            quoteMissing = true
                        } else {
                            // Editing keeps the original id and favorite flag, while adding uses
                            // id 0 and false. All three texts are trimmed, so "  Hi " is saved as
                            // "Hi". The dialog is not dismissed here, so the caller must close it.
                            onConfirmClicked(
                                OwnQwotable(
                                    id = start?.id ?: 0, quote = quote.trim(), author = author.trim(),
                                    source = source.trim(), isFavorite = start?.isFavorite ?: false
                                )
                            )
                        }
                    }, pieces[1])
                }
            }
        }
    }
}

/** Choosing an entry hands its ordinal to [onSelect] at once; the buttons close the dialog. */
@Composable
private fun ChoiceDialog(
    title: String,
    choices: List<Pair<String, String?>>,
    selected: Int,
    onSelect: (Int) -> Unit,
    onDismiss: () -> Unit,
    close: @Composable () -> Unit,
    save: @Composable () -> Unit
) {
    Card(modifier = Modifier.padding(16.dp)) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = title, style = MaterialTheme.typography.titleMedium)
            // The row handles the tap, and the RadioButton has a null onClick, so a tap anywhere
            // on the row reports that index once. The mark follows selected, so it moves only when
            // the caller's stored value changes.
            choices.forEachIndexed { index, (name, description) ->
                ListItem(
                    modifier = Modifier.selectable(selected = index == selected, onClick = { onSelect(index) }),
                    leadingContent = { RadioButton(selected = index == selected, onClick = null) },
                    headlineContent = { Text(name) },
                    supportingContent = description?.let { { Text(it) } }
                )
            }
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                LabeledButton(stringResource(R.string.close), onDismiss, close)
                // Save needs no handler of its own because onSelect has already run on the tap; it
                // differs from close only in label and icon.
                LabeledButton(stringResource(R.string.save), onDismiss, save)
            }
        }
    }
}

/**
 * Lists the ThemeMode entries in declaration order, without descriptions; an entry's index is the
 * value handed to onThemeSelected.
 */
@Composable
fun ThemePickerDialog(onThemeSelected: (Int) -> Unit, onDismiss: () -> Unit) {
    val context = LocalContext.current
    // Shows SYSTEM_MODE as selected before the DataStore's first emission and when no theme is
    // stored.
    val selected by context.dataStore.data.map { it[PreferenceKey.DARK_MODE_KEY] ?: ThemeMode.SYSTEM_MODE.ordinal }
        .collectAsState(ThemeMode.SYSTEM_MODE.ordinal)
    ChoiceDialog(
        title = stringResource(R.string.app_theme),
        choices = ThemeMode.entries.map { it.displayName.asString(context) to null },
        selected = selected,
        onSelect = onThemeSelected,
        onDismiss = onDismiss,
        close = `ComposableSingletons$ThemePickerDialogKt`.lambda_1.asContent(),
        save = `ComposableSingletons$ThemePickerDialogKt`.lambda_2.asContent()
    )
}

/**
 * Unlike the theme list, each share choice shows its description under its name.
 */
@Composable
fun SharePreferenceDialog(onSelect: (Int) -> Unit, onDismiss: () -> Unit) {
    val context = LocalContext.current
    // Falls back to EVERYTHING, the same default the options dialog uses when sharing.
    val selected by context.dataStore.data.map { it[PreferenceKey.SHARE_PREFERENCE_KEY] ?: SharePreferences.EVERYTHING.ordinal }
        .collectAsState(SharePreferences.EVERYTHING.ordinal)
    ChoiceDialog(
        title = stringResource(R.string.share_preferences),
        choices = SharePreferences.entries.map { it.displayName.asString(context) to it.description.asString(context) },
        selected = selected,
        onSelect = onSelect,
        onDismiss = onDismiss,
        close = `ComposableSingletons$SharePreferenceDialogKt`.lambda_1.asContent(),
        save = `ComposableSingletons$SharePreferenceDialogKt`.lambda_2.asContent()
    )
}
