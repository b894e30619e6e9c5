/*
 * Each entry pairs a display name with a description, both string resources resolved later with a
 * Context. The dialogs list the entries in declaration order, so an entry's position is also its
 * index in the choice list.
 */
package com.ralrarex.quotesAltDesign.domain.util.states

import com.ralrarex.quotesAltDesign.R
import com.ralrarex.quotesAltDesign.data.utils.StringValue

/**
 * What a share sends; stored as the ordinal, so the order must stay.
 */
enum class SharePreferences(val displayName: StringValue, val description: StringValue) {
    QUOTE_ONLY(StringValue.StringResource(R.string.quote_only), StringValue.StringResource(R.string.quote_only_description)),
    QUOTE_AND_AUTHOR_ONLY(StringValue.StringResource(R.string.quote_and_author_only), StringValue.StringResource(R.string.quote_and_author_only_description)),
    QUOTE_AND_SOURCE_ONLY(StringValue.StringResource(R.string.quote_and_source_only), StringValue.StringResource(R.string.quote_and_source_only_description)),
    EVERYTHING(StringValue.StringResource(R.string.share_everything), StringValue.StringResource(R.string.share_everything_description))
}
