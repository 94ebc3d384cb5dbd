/*
 * Holds a title, background colour string and tab seq, all defaulted.
 */
package co.dalleno.recommended.content.data.source.remote.api.response

import androidx.annotation.Keep

@Keep
data class RecommendedContentMoreButtonInfoResponse(
	val title: String = "",
	val bgColor: String = "",
	val tabSeq: Long = 0L
)
