/*
 * Holds a geographic point as latitude and longitude, plus several text forms of its address, of
 * which the road address, detail and three depth levels may be null.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class LocationAttribute(
    val latitude: Double,
    val longitude: Double,
    val address: String,
    val longAddress: String,
    val shortAddress: String,
    val roadAddress: String?,
    val addressDetail: String?,
    val address1Depth: String?,
    val address2Depth: String?,
    val address3Depth: String?
) {
    // The depth parts are appended without labels or separators
    override fun toString(): String {
        return "LocationAttribute(latitude=$latitude, longitude=$longitude, address=$address" +
            ", longAddress=$longAddress, shortAddress=$shortAddress" +
            ", roadAddress=$roadAddress, addressDetail=$addressDetail" +
            "" + address1Depth + "" + address2Depth +
            "" + address3Depth + ")"
    }
}
