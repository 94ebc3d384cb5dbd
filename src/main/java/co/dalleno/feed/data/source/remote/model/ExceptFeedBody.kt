/*
 * Carries feed, content and feed-type identifiers, all required with no defaults.
 */
package co.dalleno.feed.data.source.remote.model

import androidx.annotation.Keep

@Keep
data class ExceptFeedBody(
    val feedId: String,
    val contentId: String,
    val feedType: String,
)
