/*
 * Holds a page of ProfileShortsResponse items with a cursor, a more flag and a total, all
 * defaulted.
 */
package co.dalleno.shorts.data.source.remote.model

import androidx.annotation.Keep

@Keep
data class ProfileShortsListResponse(
	val more: Boolean = false,
	val cursor: Long = 0,
	val list: List<ProfileShortsResponse> = emptyList(),
	val total: Long = 0,
)
