/*
 * Keeps two shared icon bodies, close and save, each fixed at 16 dp and carrying no content
 * description, built once as keyed composable lambdas that capture nothing.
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

internal object `ComposableSingletons$SharePreferenceDialogKt` {
    internal var lambda_1 = composableLambdaInstance(730364645, false) @Composable {
        Icon(
            imageVector = Icons.Rounded.Close,
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
    }

    /**
     * Because the body reads no parameters or state, one instance serves every caller and nothing
     * in it changes between compositions.
     */
    internal var lambda_2 = composableLambdaInstance(-351186418, false) @Composable {
        Icon(
            imageVector = Icons.Rounded.Save,
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
    }
}
