/*
 * Defines three composable lambdas, each drawing one rounded Material icon for copy, share or
 * help, ready to pass wherever a composable slot is expected.
 */
package com.ralrarex.quotesAltDesign.ui.navigation.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.HelpOutline
import androidx.compose.material.icons.rounded.ContentCopy
import androidx.compose.material.icons.rounded.Share
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * A null content description means accessibility services do not announce this icon.
 */
val contentCopyIcon = @Composable {
    Icon(
        imageVector = Icons.Rounded.ContentCopy,
        contentDescription = null
    )
}

val shareIcon = @Composable {
    Icon(
        imageVector = Icons.Rounded.Share,
        contentDescription = null
    )
}

/**
 * The auto-mirrored variant is flipped horizontally in right-to-left layouts.
 */
val helpOutlineIcon = @Composable {
    Icon(
        imageVector = Icons.AutoMirrored.Rounded.HelpOutline,
        contentDescription = null
    )
}
