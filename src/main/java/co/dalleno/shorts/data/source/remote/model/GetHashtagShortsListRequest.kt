/*
 * Pairs a tagName with a Long cursor when requesting hashtag shorts.
 */
package co.dalleno.shorts.data.source.remote.model

import androidx.annotation.Keep

@Keep
data class GetHashtagShortsListRequest(
    val tagName: String,
    val cursor: Long,
)
