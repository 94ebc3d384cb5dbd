/*
 * Remote details with tags, product ids and an optional nested ReservationResponse; absent fields
 * fall back to empty, zero or null.
 */
package co.dalleno.shorts.data.source.remote.model

import androidx.annotation.Keep

@Keep
data class SylaLinInfoResponse(
    val description: String = "",
    val coverUrl: String = "",
    val duration: Long = 0L,
    val tagList: List<String> = emptyList(),
    val productIdList: List<String> = emptyList(),
    val reservation: ReservationResponse? = null
)
