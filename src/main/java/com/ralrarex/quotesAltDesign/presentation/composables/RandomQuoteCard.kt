/*
 * Shows a random quote as a card that expands in and shrinks out with the `visible` flag. It shows
 * the quote text, plus the author, source and API name when the quote carries them. The loading
 * flag comes from the view model's isRandomQuoteLoading flow and the share choice from the app's
 * DataStore. Both are collected as Compose state, so the card recomposes whenever either changes.
 * A bottom row of buttons passes shuffle and info clicks to the caller's lambdas, opens a remote
 * link in a browser, copies the text, or shares it through ShareUtil with the stored preference.
 */
package com.ralrarex.quotesAltDesign.presentation.composables

import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.OpenInBrowser
import androidx.compose.material.icons.rounded.ContentCopy
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material.icons.rounded.Share
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ralrarex.quotesAltDesign.R
import com.ralrarex.quotesAltDesign.data.remote.model.JamesClearQuote
import com.ralrarex.quotesAltDesign.data.remote.model.RemoteQwotable
import com.ralrarex.quotesAltDesign.data.shared.Qwotable
import com.ralrarex.quotesAltDesign.domain.util.ClipboardUtil
import com.ralrarex.quotesAltDesign.domain.util.PreferenceKey
import com.ralrarex.quotesAltDesign.domain.util.ShareUtil
import com.ralrarex.quotesAltDesign.domain.util.dataStore
import com.ralrarex.quotesAltDesign.domain.util.states.SharePreferences
import com.ralrarex.quotesAltDesign.presentation.viewmodels.UIViewModel
import kotlinx.coroutines.flow.map

/**
 * The caller supplies the quote, the visibility and both callbacks, so the card itself holds no
 * state beyond the two values it collects.
 */
@Composable
fun RandomQuoteCard(
    modifier: Modifier = Modifier,
    randomQuote: Qwotable,
    visible: Boolean,
    uiViewModel: UIViewModel,
    onLoadNewRandomQuote: () -> Unit,
    onShowInfoClicked: () -> Unit,
) {
    val context = LocalContext.current
    // Reading isLoading.value inside the shuffle button makes only the parts that read it
    // recompose when the view model flips the flag.
    val isLoading = uiViewModel.isRandomQuoteLoading.collectAsState()
    // Stored share preference, falling back to sharing everything
    val sharePreference = context.dataStore.data.map {
        // The preference is stored as a SharePreferences ordinal, so reordering that enum changes
        // what saved values mean; until DataStore emits its first value, the initial EVERYTHING
        // ordinal is used.
        it[PreferenceKey.SHARE_PREFERENCE_KEY] ?: SharePreferences.EVERYTHING.ordinal
    }.collectAsState(SharePreferences.EVERYTHING.ordinal)

    // Once visible turns false, the content stays composed until the shrink animation ends, and
    // then it is removed.
    AnimatedVisibility(
        visible = visible,
        enter = expandVertically(),
        exit = shrinkVertically()
    ) {
        Card(
            modifier = modifier,
            shape = RoundedCornerShape(34.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.tertiaryContainer
            )
        ) {
            // animateContentSize smoothly grows or shrinks the text box when a new quote of a
            // different length replaces the old one.
            Text(
                text = randomQuote.quote,
                modifier = Modifier
                    .animateContentSize()
                    .padding(start = 16.dp, bottom = 4.dp, top = 16.dp, end = 16.dp),
                fontWeight = FontWeight.Bold
            )
            // The author line appears only when hasAuthor is true, so quotes without an author
            // leave no empty padded line.
            AnimatedVisibility(
                visible = randomQuote.hasAuthor,
                enter = expandVertically(),
                exit = shrinkVertically()
            ) {
                Text(
                    text = randomQuote.author,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)
                )
            }
            // The source line is hidden for JamesClearQuote even when hasSource is true, because
            // for that type the source is the link that the browser button opens.
            AnimatedVisibility(
                visible = randomQuote.hasSource && randomQuote !is JamesClearQuote,
                enter = expandVertically(),
                exit = shrinkVertically()
            ) {
                Text(
                    text = randomQuote.source,
                    modifier = Modifier.padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 4.dp,
                        bottom = 16.dp
                    )
                )
            }
            // The outer flag drives the animation, but the inner `is` check is still needed: it
            // gives the smart cast that makes apiName readable inside the lambda.
            AnimatedVisibility(
                visible = randomQuote is RemoteQwotable
            ) {
                if (randomQuote is RemoteQwotable) {
                    Text(
                        text = randomQuote.apiName,
                        modifier = Modifier.padding(
                            start = 16.dp,
                            end = 16.dp,
                            top = 4.dp,
                            bottom = 16.dp
                        )
                    )
                }
            }
            // SpaceBetween pushes the shuffle button to the start and the action Row to the end;
            // on narrow widths FlowRow wraps the Row onto a second line.
            FlowRow(
                modifier = Modifier
                    .padding(start = 12.dp, bottom = 8.dp, top = 0.dp, end = 12.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // The button is disabled while isLoading is true, so taps are ignored until the
                // view model clears the flag.
                IconButton(
                    onClick = onLoadNewRandomQuote,
                    modifier = Modifier.padding(bottom = 4.dp),
                    enabled = !isLoading.value,
                    colors = IconButtonDefaults.iconButtonColors(
                        containerColor = MaterialTheme.colorScheme.onTertiaryContainer,
                        contentColor = MaterialTheme.colorScheme.tertiaryContainer
                    )
                ) {
                    // The spinner and the shuffle image use opposite values of the same flag, so
                    // once both animations settle exactly one of them shows.
                    AnimatedVisibility(
                        visible = isLoading.value,
                        enter = expandHorizontally(),
                        exit = shrinkVertically()
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.padding(4.dp),
                            strokeWidth = 2.5.dp,
                            color = MaterialTheme.colorScheme.onTertiaryContainer
                        )
                    }
                    AnimatedVisibility(
                        visible = !isLoading.value,
                        enter = expandVertically(),
                        exit = shrinkVertically()
                    ) {
                        Image(
                            painterResource(R.drawable.shuffle),
                            contentDescription = stringResource(id = R.string.shuffle_quote)
                        )
                    }
                }
                Row {
                    AnimatedVisibility(
                        visible = randomQuote is RemoteQwotable,
                    ) {
                        // JamesClearQuote is matched before RemoteQwotable, so its source is
                        // opened rather than an apiSource; any other type gives null, and then the
                        // click does nothing.
                        IconButton(
                            onClick = {
                                (when (randomQuote) {
                                    is JamesClearQuote -> randomQuote.source
                                    is RemoteQwotable -> randomQuote.apiSource
                                    else -> null
                                })?.let {
                                    // The link string goes unchanged into an ACTION_VIEW intent,
                                    // and the system picks the app that handles it.
                                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                                    context.startActivity(intent)
                                }
                            }
                        ) {
                            Icon(
                                imageVector = Icons.Outlined.OpenInBrowser,
                                contentDescription = stringResource(R.string.view_on_remote_source)
                            )
                        }
                    }
                    // Only the quote text is copied, without the author, source or API name.
                    IconButton(
                        onClick = { ClipboardUtil.copyToClipboard(context, randomQuote.quote) }
                    ) {
                        Icon(
                            imageVector = Icons.Rounded.ContentCopy,
                            contentDescription = stringResource(id = R.string.copy_quote)
                        )
                    }
                    IconButton(
                        onClick = {
                            with(ShareUtil) {
                                // share is an extension brought into scope by with(ShareUtil); it
                                // reads the preference ordinal at click time, so the latest stored
                                // choice applies.
                                randomQuote.share(context, sharePreference.value)
                            }
                        }
                    ) {
                        Icon(
                            imageVector = Icons.Rounded.Share,
                            contentDescription = stringResource(id = R.string.share_quote)
                        )
                    }
                    // Showing the extra information is left entirely to the caller through
                    // onShowInfoClicked.
                    IconButton(
                        onClick = onShowInfoClicked
                    ) {
                        Icon(
                            imageVector = Icons.Rounded.Info,
                            contentDescription = stringResource(id = R.string.show_more_info)
                        )
                    }
                }
            }
        }
    }
}
