/*
 * Carries a latitude and longitude pair with its road address, full address, detail line and three
 * address depth levels, all non-null.
 */
package show.grip.data.api.apis

import androidx.annotation.Keep

@Keep
data class LocationRequestBody(
    val latitude: Double,
    val longitude: Double,
    val roadAddress: String,
    val address: String,
    val addressDetail: String,
    val address1Depth: String,
    val address2Depth: String,
    val address3Depth: String
)
