/*
 * Response model for a location: coordinates default to 0.0 and address strings to empty, and the
 * last five strings also accept null.
 */
package co.dalleno.profile.data.source.remote.model

import androidx.annotation.Keep

@Keep
data class LocationResponse(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val address: String = "",

    val longAddress: String = "",
    val shortAddress: String = "",
    val roadAddress: String? = "",
    val addressDetail: String? = "",
    val address1Depth: String? = "",
    val address2Depth: String? = "",
    val address3Depth: String? = "",
)
