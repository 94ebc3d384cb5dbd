/*
 * Converts an API LocationResponse into a LocationAttribute, copying the coordinates and every
 * address level under the same names. LiveEntityMapper is given an instance and applies map to a
 * live's geolocationInfo only when that is non-null.
 */
package app.mapper2

import app.convert.Mapper
import show.grip.data.api.responses.LocationResponse
import show.grip.data.database.entities.LocationAttribute

class LocationResponseMapper: Mapper<LocationResponse, LocationAttribute> {
    companion object {
         /**
          * This static form serves callers without an instance. map delegates here, so both paths
          * give the same result.
          */
         fun toLocationAttribute(from: LocationResponse): LocationAttribute {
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

    override fun map(from: LocationResponse): LocationAttribute {
        return toLocationAttribute(from)
    }
}
