/*
 * Builds a seller's service quality summary from a user entity. It holds the recent review score
 * and count, inquiries replied within one business day against the total, and orders shipped on
 * the due date against the total.
 */
package app.mapper

import app.model7.ServiceQualityInfo

class ServiceQualityInfoMapper : app.convert.Mapper<show.grip.data.database.entities.UserEntity, ServiceQualityInfo?> {
	override fun map(from: show.grip.data.database.entities.UserEntity): ServiceQualityInfo? = ServiceQualityInfoMapper.toServiceQualityInfo(from)

	companion object {

		fun toServiceQualityInfo(from: show.grip.data.database.entities.UserEntity): ServiceQualityInfo? {
			// A user with no stored service quality info yields null rather than an empty summary;
			// otherwise all three nested infos are copied pair by pair.
			val serviceQualityInfo = from.serviceQualityInfo ?: return null
			val recentReviewInfo = serviceQualityInfo.recentReviewInfo
			val oneBusinessDayInquiryInfo = serviceQualityInfo.oneBusinessDayInquiryInfo
			val shippedOnDueDateInfo = serviceQualityInfo.shippedOnDueDateInfo
			return ServiceQualityInfo(ServiceQualityInfo.RecentReviewInfo(recentReviewInfo.score, recentReviewInfo.count)
					, ServiceQualityInfo.OneBusinessDayInquiryInfo(oneBusinessDayInquiryInfo.repliedCount, oneBusinessDayInquiryInfo.totalCount)
					, ServiceQualityInfo.ShippedOnDueDateInfo(shippedOnDueDateInfo.shippedCount, shippedOnDueDateInfo.totalCount))
		}
	}
}
