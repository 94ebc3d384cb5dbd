/*
 * Regroups a flat service quality response into three nested attributes. These cover recent
 * reviews as average ratio and count, inquiries answered within one business day, and products
 * shipped on their due date.
 */
package app.mapper2

import app.convert.Mapper
import show.grip.data.api.responses.ServiceQualityInfoResponse
import show.grip.data.database.entities.ServiceQualityInfoAttribute

class ServiceQualityInfoMapper : Mapper<ServiceQualityInfoResponse, ServiceQualityInfoAttribute> {
    override fun map(from: ServiceQualityInfoResponse): ServiceQualityInfoAttribute {
        // The last two pairs put the matching count before the total, for example 8 replied out of
        // 10 inquiries is passed as (8, 10). No rate is computed here.
        return ServiceQualityInfoAttribute(
            ServiceQualityInfoAttribute.RecentReviewInfoAttribute(
                from.ratioAvg,
                from.reviewCount
            ),
            ServiceQualityInfoAttribute.OneBusinessDayInquiryInfoAttribute(
                from.repliedInquiryCount,
                from.inquiryCount
            ),
            ServiceQualityInfoAttribute.ShippedOnDueDateInfoAttribute(
                from.orderProductCountInDueDate,
                from.orderProductCount
            )
        )
    }
}
