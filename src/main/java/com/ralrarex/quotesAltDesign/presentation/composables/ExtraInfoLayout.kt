/*
 * Composable that shows a short text inside a pill-shaped card filled with the theme's primary
 * color.
 */
package com.ralrarex.quotesAltDesign.presentation.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ExtraInfoLayout(text: String) {
    // The Int argument is a percent of the shorter side, so the corners are as round as they can
    // get, which gives the pill shape.
    Card(
        shape = RoundedCornerShape(100),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.primary
        )
    ) {
        // The text has no color of its own, so it takes the card's content color, which cardColors
        // derives from the primary container. The padding keeps the text clear of the round ends.
        Text(
            text = text,
            modifier = Modifier
                .padding(horizontal = 10.dp, vertical = 6.dp)
        )
    }
}
