/*
 * Provides two shared icon bodies, close and save, each drawn at 16 dp inside a composable lambda
 * that is built once in this object and reused wherever it is passed.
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

internal object `ComposableSingletons$FilterBottomSheetDialogKt` {
    internal var lambda_1 = composableLambdaInstance(811637408, false) @Composable {
        Icon(
            imageVector = Icons.Rounded.Close,
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
    }

    internal var lambda_2 = composableLambdaInstance(-24400119, false) @Composable {
        Icon(
            imageVector = Icons.Rounded.Save,
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
    }
}
