/*
 * Holds four shared icon bodies for edit, delete, copy and share, each wrapped once in a
 * composable lambda under its own key. Unlike the other objects here, none of them applies a size
 * modifier.
 */
package com.ralrarex.quotesAltDesign.presentation.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ContentCopy
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material.icons.rounded.Share
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal object `ComposableSingletons$QwotableOptionsDialogKt` {
    internal var lambda_1 = composableLambdaInstance(1130281087, false) @Composable {
        // Without a size modifier the icon falls back to the size Icon derives from the vector,
        // not the 16 dp used by the close and save icons elsewhere.
        Icon(
            imageVector = Icons.Rounded.Edit,
            contentDescription = null
        )
    }

    internal var lambda_2 = composableLambdaInstance(2130835176, false) @Composable {
        Icon(
            imageVector = Icons.Rounded.Delete,
            contentDescription = null
        )
    }

    internal var lambda_3 = composableLambdaInstance(1622940817, false) @Composable {
        Icon(
            imageVector = Icons.Rounded.ContentCopy,
            contentDescription = null
        )
    }

    internal var lambda_4 = composableLambdaInstance(-507318150, false) @Composable {
        Icon(
            imageVector = Icons.Rounded.Share,
            contentDescription = null
        )
    }
}
