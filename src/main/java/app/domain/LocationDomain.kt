/*
 * Holds coordinates plus several address forms, where roadAddress must be passed but may be null,
 * and the detail and three depth fields default to null.
 */
package app.domain

data class LocationDomain(
    val latitude: Double,
    val longitude: Double,
    val address: String,
    val longAddress: String,
    val shortAddress: String,
    val roadAddress: String?,
    val addressDetail: String? = null,
    val address1Depth: String? = null,
    val address2Depth: String? = null,
    val address3Depth: String? = null,
)
