/*
 * Pairs a tab seq with its name; defaults fill omitted values.
 */
package co.dalleno.recommended.content.data.source.remote.api.response

import androidx.annotation.Keep

@Keep
data class RecommendedContentTabResponse(
	val tabSeq: Long = 0L,
	val tabName: String = ""
)
