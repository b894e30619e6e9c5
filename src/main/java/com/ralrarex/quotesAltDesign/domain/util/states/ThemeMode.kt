/*
 * The three theme choices, each paired with a string-resource label for display.
 */
package com.ralrarex.quotesAltDesign.domain.util.states

import com.ralrarex.quotesAltDesign.R
import com.ralrarex.quotesAltDesign.data.utils.StringValue

enum class ThemeMode(val displayName: StringValue) {
    LIGHT_MODE(StringValue.StringResource(R.string.light_mode)),
    DARK_MODE(StringValue.StringResource(R.string.dark_mode)),
    SYSTEM_MODE(StringValue.StringResource(R.string.system_mode))
}
