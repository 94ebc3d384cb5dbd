/*
 * Pairs a feed identifier with one shorts payload, both defaulting to empty values.
 */
package co.dalleno.feed.data.source.remote.model

import androidx.annotation.Keep

@Keep
data class HorizontalShortsResponse(
    val feedId : String = "",
    val feed : ShortsResponse = ShortsResponse()
)
