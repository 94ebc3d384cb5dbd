/*
 * Location response where coordinates default to 0.0 and the main address strings to empty, while
 * road, detail and depth parts stay nullable.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class LocationResponse (
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val address: String = "",
    val longAddress: String = "",
    val shortAddress: String = "",
    val roadAddress: String? = null,
    val addressDetail: String? = null,
    val address1Depth: String? = null,
    val address2Depth: String? = null,
    val address3Depth: String? = null
)
