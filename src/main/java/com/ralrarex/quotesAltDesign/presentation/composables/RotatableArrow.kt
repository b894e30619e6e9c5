/*
 * Draws a full-width clickable row showing the favorites label and a down arrow, which turns to
 * point up while rotated is true. The angle is animated, so each change sweeps the arrow between 0
 * and 180 degrees rather than jumping.
 */
package com.ralrarex.quotesAltDesign.presentation.composables

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralrarex.core.R

/**
 * Only reads rotated and never writes it, so the arrow turns only if onClick or the caller
 * updates the state.
 */
@Composable
fun RotatableArrow(
    rotated: Boolean, onClick: () -> Unit
) {
    // Over 300 ms with linear easing the angle moves 0.6 degrees per millisecond, so it reads 90
    // after 150 ms.
    val arrowRotate by animateFloatAsState(
        targetValue = if (rotated) 180f else 0f, animationSpec = tween(
            durationMillis = 300, easing = LinearEasing
        ), label = "Arrow"
    )
    // clickable comes before padding, so the 16 dp padding sits inside the tap area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = stringResource(R.string.favorites))
        // With no description, screen readers skip the arrow.
        Icon(imageVector = Icons.Rounded.KeyboardArrowDown,
            contentDescription = null,
            modifier = Modifier.rotate(arrowRotate)
        )
    }
}
