/*
 * Holds tab entries plus the selected seq, defaulting to empty and 0.
 */
package co.dalleno.recommended.content.data.source.remote.api.response

import androidx.annotation.Keep

@Keep
data class RecommendedContentTabsResponse(
	val selectedTabSeq: Long = 0L,
	val list: List<RecommendedContentTabResponse> = emptyList()
)
