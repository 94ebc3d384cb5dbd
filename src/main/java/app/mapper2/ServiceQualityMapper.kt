/*
 * Copies three ready-made figures from a service quality response into a ServiceQualityAttribute:
 * review average, replied inquiry rate and shipment-in-due-date rate.
 */
package app.mapper2

import app.convert.Mapper
import show.grip.data.api.responses.ServiceQualityResponse
import show.grip.data.database.entities.ServiceQualityAttribute

/**
 * Deprecated with an empty message, so callers get a warning but no hint about a replacement.
 */
@Deprecated("")
class ServiceQualityMapper : Mapper<ServiceQualityResponse, ServiceQualityAttribute> {
    override fun map(from: ServiceQualityResponse): ServiceQualityAttribute {
        return ServiceQualityAttribute(
            from.reviewAvg,
            from.repliedInquiryRate,
            from.shipmentInDueDateRate
        )
    }
}
