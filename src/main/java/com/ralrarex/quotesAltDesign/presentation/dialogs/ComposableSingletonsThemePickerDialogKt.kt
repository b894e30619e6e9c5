/*
 * Provides two shared 16 dp icon bodies, close and save, each created once as a keyed composable
 * lambda without a content description.
 */
package com.ralrarex.quotesAltDesign.presentation.dialogs

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Save
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object `ComposableSingletons$ThemePickerDialogKt` {
    internal var lambda_1 = composableLambdaInstance(965489003, false) @Composable {
        // Arguments are passed by name, so listing modifier first does not change which parameter
        // receives each value.
        Icon(
            modifier = Modifier.size(16.dp),
            imageVector = Icons.Rounded.Close,
            contentDescription = null
        )
    }

    internal var lambda_2 = composableLambdaInstance(1177502100, false) @Composable {
        Icon(
            modifier = Modifier.size(16.dp),
            imageVector = Icons.Rounded.Save,
            contentDescription = null
        )
    }
}
