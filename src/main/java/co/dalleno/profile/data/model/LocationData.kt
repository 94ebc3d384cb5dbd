/*
 * Holds a location as latitude and longitude plus three required address strings and five optional
 * ones that may be null.
 */
package co.dalleno.profile.data.model

import androidx.annotation.Keep

/**
 * ## profile 모듈을 위한 [LocationData]
 */
@Keep
data class LocationData(
    val latitude: Double,
    val longitude: Double,
    val address: String,
    val longAddress:String,
    val shortAddress:String,
    val roadAddress: String?,
    val addressDetail: String?,
    val address1Depth: String?,
    val address2Depth: String?,
    val address3Depth: String?,
) {
    companion object
}
