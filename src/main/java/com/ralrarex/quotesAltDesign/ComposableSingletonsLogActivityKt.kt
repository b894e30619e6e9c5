package com.ralrarex.quotesAltDesign

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ContentCopy
import androidx.compose.material.icons.rounded.Save
import androidx.compose.material.icons.rounded.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Each lambda is built once and held in a static field, so every composition reuses the same
 * instance.
 */
object ComposableSingletonsLogActivityKt {
    @JvmField
    val lambda1: @Composable () -> Unit = {
        Text("")
    }

    /**
     * The copy label comes from the platform's android.R strings, not from the app's own
     * resources.
     */
    @JvmField
    val lambda2: @Composable () -> Unit = {
        Icon(Icons.Rounded.ContentCopy, stringResource(id = android.R.string.copy))
    }

    @JvmField
    val lambda3: @Composable () -> Unit = {
        Icon(Icons.Rounded.Save, stringResource(id = R.string.save))
    }

    @JvmField
    val lambda4: @Composable () -> Unit = {
        Icon(Icons.Rounded.Share, stringResource(id = R.string.share))
    }

    /**
     * RowScope receivers let these fill Row content slots, such as button content.
     */
    @JvmField
    val lambda5: @Composable RowScope.() -> Unit = {
        Text(stringResource(id = R.string.to_github))
    }

    @JvmField
    val lambda6: @Composable RowScope.() -> Unit = {
        Text(stringResource(id = R.string.close_app))
    }
}
