/*
 * Keeps two shared icon bodies, a close mark and a copy mark, each sized to 16 dp and created once
 * as a composable lambda with its own key; neither reads outside state.
 */
package com.ralrarex.quotesAltDesign.presentation.dialogs

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object `ComposableSingletons$ErrorDialogKt` {
    internal var lambda_1 = composableLambdaInstance(1807291081, false) @Composable {
        Icon(
            imageVector = Icons.Rounded.Close,
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
    }

    internal var lambda_2 = composableLambdaInstance(389336320, false) @Composable {
        Icon(
            imageVector = Icons.Rounded.ContentCopy,
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
    }
}
