/*
 * Holds a single shared composable that draws a 16 dp close icon with no content description; the
 * object creates it once and returns the same instance on every read.
 */
package com.ralrarex.quotesAltDesign.presentation.dialogs

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object `ComposableSingletons$InfoDialogKt` {
    internal var lambda_1 = composableLambdaInstance(779221182, false) @Composable {
        Icon(
            imageVector = Icons.Rounded.Close,
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
    }
}
