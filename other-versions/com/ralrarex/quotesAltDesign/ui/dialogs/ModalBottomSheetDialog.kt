/*
 * Shows a modal bottom sheet of actions for one Qwotable: toggling favorite, edit and delete (only
 * when showEditorOptions is set), copying and sharing, above a scrollable card showing the
 * Qwotable itself. The favorite flag is held in local Compose state that starts false and is
 * filled in by a lookup through uiViewModel once the sheet content is composed. Toggling writes a
 * copied Qwotable back through qwotableViewModel. Edit and delete go to the caller's callbacks,
 * and the sheet never dismisses itself; closing goes through onDismissRequest and sheetState.
 */
package com.ralrarex.quotesAltDesign.ui.dialogs

import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.material.icons.rounded.FavoriteBorder
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralrarex.core.R
import com.ralrarex.core.database.Qwotable
import com.ralrarex.core.utils.ClipboardUtil
import com.ralrarex.core.utils.QwotableViewModel
import com.ralrarex.core.utils.ShareUtil
import com.ralrarex.quotesAltDesign.data.UIViewModel
import com.ralrarex.quotesAltDesign.ui.composables.item_cards.QwotableItemCard

@Composable
fun ModalBottomSheetDialog(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    sheetState: SheetState,
    showEditorOptions: Boolean,
    currentQwotable: Qwotable,
    qwotableViewModel: QwotableViewModel,
    uiViewModel: UIViewModel,
    onEditingRequest: (Qwotable) -> Unit,
    onDeletionRequest: (Qwotable) -> Unit
) {
    // The sheet receives the display-cutout insets minus the safe-drawing insets, and the
    // navigation-bar gap is instead applied as bottom padding on the Column.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        windowInsets = WindowInsets.displayCutout.exclude(WindowInsets.safeDrawing),
    ) {
        // These insets are read inside the sheet content, so the value is taken each time this
        // content recomposes.
        val navigationBarsPaddingValues = WindowInsets.navigationBars.asPaddingValues()
        val bottomPadding =
            navigationBarsPaddingValues.calculateBottomPadding()
        // Starts false, so the outlined heart shows until the lookup's callback reports the stored
        // state.
        val isFavorite = remember { mutableStateOf(false) }
        val context = LocalContext.current
        // Keyed on Unit, so the lookup runs once when this content enters composition, not again
        // if a different currentQwotable is passed in later.
        LaunchedEffect(Unit) {
            uiViewModel.isQwotableInFavorites(qwotableViewModel, currentQwotable) {
                isFavorite.value = it
            }
        }
        // The caller's modifier is applied here and again on the Row, Text and Box, so whatever it
        // adds takes effect at each of those levels.
        Column(
            modifier = modifier.padding(bottom = bottomPadding)
        ) {
            Row(
                modifier = modifier,
                verticalAlignment = Alignment.Top
            ) {
                // The copy is built from the value before the flip: with isFavorite false,
                // newQwotable gets isFavorite = true, then local state becomes true. Flipping
                // first would write the unchanged value.
                IconButton(onClick = {
                    val newQwotable = currentQwotable.copy(isFavorite = !isFavorite.value)
                    isFavorite.value = !isFavorite.value
                    qwotableViewModel.updateQwotable(newQwotable)
                }) {
                    // Both icons use the error color and differ only in filled versus outlined
                    // shape.
                    if (isFavorite.value) {
                        Icon(
                            Icons.Rounded.Favorite,
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.error
                        )
                    } else {
                        Icon(
                            Icons.Rounded.FavoriteBorder,
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.error
                        )
                    }
                }
                // Edit and delete only pass currentQwotable to the caller; any confirmation or
                // dismissal is up to the callbacks.
                if (showEditorOptions) {
                    IconButton(onClick = { onEditingRequest(currentQwotable) }) {
                        Icon(Icons.Rounded.Edit, contentDescription = null)
                    }
                    IconButton(onClick = {
                        onDeletionRequest(currentQwotable)
                    }) {
                        Icon(Icons.Rounded.Delete, contentDescription = null)
                    }
                }
                // Only the qwotable text is copied, and the toast is built from a string resource
                // id.
                IconButton(onClick = {
                    ClipboardUtil.copyToClipboard(currentQwotable.qwotable, context)
                    Toast.makeText(context, R.string.copied, Toast.LENGTH_SHORT).show()
                }) {
                    Icon(Icons.Default.ContentCopy, contentDescription = null)
                }
                // Only the qwotable text is passed to the share helper, not the whole Qwotable.
                IconButton(onClick = {
                    ShareUtil.shareExternally(currentQwotable.qwotable, context)
                }) {
                    Icon(Icons.Default.Share, contentDescription = null)
                }
            }
            HorizontalDivider()
            Text(
                text = stringResource(R.string.current_qwotable),
                modifier = modifier.padding(8.dp),
            )

            // The vertical scroll keeps a long Qwotable readable inside the sheet, below the
            // action row and label.
            Box(
                modifier = modifier.verticalScroll(rememberScrollState())
            ) {
                // A null onLongClick passes no long-click handler to the preview card.
                QwotableItemCard(
                    qwotable = currentQwotable,
                    onLongClick = null
                )
            }

        }
    }
}
