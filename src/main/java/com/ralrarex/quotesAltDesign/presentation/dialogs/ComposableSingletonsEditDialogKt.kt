/*
 * Supplies five shared pieces: a close icon and a save icon, both fixed at 16 dp, and text labels
 * read from the quote, author and source string resources. The keys differ from those in the other
 * objects here, so each lambda keeps a separate identity in composition.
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

internal object `ComposableSingletons$EditDialogKt` {
    internal var lambda_1 = composableLambdaInstance(895655696, false) @Composable {
        Icon(
            imageVector = Icons.Rounded.Close,
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
    }

    internal var lambda_2 = composableLambdaInstance(-391273095, false) @Composable {
        Icon(
            imageVector = Icons.Rounded.Save,
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
    }

    internal var lambda_3 = composableLambdaInstance(-1091846111, false) @Composable {
        // stringResource looks the text up during composition, so the label follows the current
        // locale and configuration.
        Text(stringResource(R.string.quote))
    }

    internal var lambda_4 = composableLambdaInstance(-1132120310, false) @Composable {
        Text(stringResource(R.string.author))
    }

    internal var lambda_5 = composableLambdaInstance(-359078359, false) @Composable {
        Text(stringResource(R.string.source))
    }
}
