/*
 * Maps a stored location document into coordinates and several forms of address text.
 */
package show.grip.data.firestore.entity

import androidx.annotation.Keep

/**
 * Defaults on every field give Firestore a no-argument constructor, so missing coordinates read as
 * 0.0.
 */
@Keep
data class LocationFirestoreEntity(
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
