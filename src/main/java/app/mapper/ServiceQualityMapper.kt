/*
 * Produces ServiceQuality from the user entity's review average, replied-inquiry rate and
 * in-due-date shipment rate, or null when no service quality is present.
 */
package app.mapper

import app.convert.Mapper
import app.model7.ServiceQuality
import show.grip.data.database.entities.UserEntity

@Deprecated("")
class ServiceQualityMapper : Mapper<UserEntity, ServiceQuality?> {
    override fun map(from: UserEntity): ServiceQuality? {
        return from.serviceQuality?.let {
            ServiceQuality(
                reviewAvg = it.reviewAvg,
                repliedInquiryRate = it.repliedInquiryRate,
                shipmentInDueDateRate = it.shipmentInDueDateRate,
            )
        }
    }
}
