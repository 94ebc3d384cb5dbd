/*
 * Copies a Firestore location entity into the LocationAttribute used by database entities.
 * Coordinates and all address levels keep the same names, so the result has the same shape as the
 * one LocationResponseMapper builds from an API response.
 */
package app.mapper2

import app.convert.Mapper
import show.grip.data.database.entities.LocationAttribute
import show.grip.data.firestore.entity.LocationFirestoreEntity

class LocationFirestoreMapper : Mapper<LocationFirestoreEntity, LocationAttribute> {
    override fun map(from: LocationFirestoreEntity): LocationAttribute {
        return LocationAttribute(
            latitude = from.latitude,
            longitude = from.longitude,
            address = from.address,
            longAddress = from.longAddress,
            shortAddress = from.shortAddress,
            roadAddress = from.roadAddress,
            addressDetail = from.addressDetail,
            address1Depth = from.address1Depth,
            address2Depth = from.address2Depth,
            address3Depth = from.address3Depth,
        )
    }
}
