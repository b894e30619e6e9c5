/*
 * Holds five reusable composable bodies, built once when the object is first touched. Two are 16
 * dp icons, one close and one save, and three are text labels for quote, author and source. Each
 * entry wraps its body with composableLambdaInstance under its own integer key, and none captures
 * outside values, so the same instance can be handed to every caller.
 */
package com.ralrarex.quotesAltDesign.presentation.dialogs

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Save
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralrarex.quotesAltDesign.R

internal object `ComposableSingletons$AddDialogKt` {
    /**
     * The integer is the group key Compose uses to identify this lambda, and false leaves it
     * untracked.
     */
    internal var lambda_1 = composableLambdaInstance(
        1198783191,
        false
    ) @Composable {
        Icon(
            imageVector = Icons.Rounded.Close,
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
    }

    internal var lambda_2 = composableLambdaInstance(-903447296, false) @Composable {
        Icon(
            imageVector = Icons.Rounded.Save,
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
    }

    internal var lambda_3 = composableLambdaInstance(915332520, false) @Composable {
        Text(stringResource(R.string.quote))
    }

    internal var lambda_4 = composableLambdaInstance(694595665, false) @Composable {
        Text(stringResource(R.string.author))
    }

    internal var lambda_5 = composableLambdaInstance(576958896, false) @Composable {
        Text(stringResource(R.string.source))
    }
}
