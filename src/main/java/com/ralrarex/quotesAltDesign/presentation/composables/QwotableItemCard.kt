/*
 * Renders a single qwotable as a rounded card that appears and disappears with an animation when
 * visible changes.
 */
package com.ralrarex.quotesAltDesign.presentation.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ralrarex.quotesAltDesign.data.shared.Qwotable

/**
 * One qwotable: the quote, then its author and source when present. A long press runs [onLongClick].
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun QwotableItemCard(
    modifier: Modifier = Modifier,
    qwotable: Qwotable,
    visible: Boolean = true,
    onLongClick: () -> Unit
) {
    AnimatedVisibility(visible = visible) {
        // combinedClickable needs an onClick, so an empty one is given; plain taps do nothing and
        // only a long press acts.
        Card(
            modifier = modifier.combinedClickable(onClick = {}, onLongClick = onLongClick),
            shape = RoundedCornerShape(24.dp)
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(text = qwotable.quote, fontWeight = FontWeight.Bold)
                // The author and source lines are skipped when hasAuthor or hasSource is false, so
                // a quote with neither shows only its text.
                if (qwotable.hasAuthor) Text(text = qwotable.author, modifier = Modifier.padding(top = 4.dp))
                if (qwotable.hasSource) Text(text = qwotable.source, modifier = Modifier.padding(top = 4.dp))
            }
        }
    }
}
