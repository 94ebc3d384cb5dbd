/*
 * Groups three service-quality metrics as nested records: a recent review score with its count,
 * and two rates kept as raw counts.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
data class ServiceQualityInfoAttribute(
    val recentReviewInfo: RecentReviewInfoAttribute,
    val oneBusinessDayInquiryInfo: OneBusinessDayInquiryInfoAttribute,
    val shippedOnDueDateInfo: ShippedOnDueDateInfoAttribute,
) {
    @Keep
    data class RecentReviewInfoAttribute(
        val score: Double,
        val count: Long,
    )

    /**
     * The reply rate is repliedCount over totalCount; callers dividing must handle a totalCount of
     * zero.
     */
    @Keep
    data class OneBusinessDayInquiryInfoAttribute(
        val repliedCount: Int,
        val totalCount: Int,
    )

    @Keep
    data class ShippedOnDueDateInfoAttribute(
        val shippedCount: Int,
        val totalCount: Int,
    )
}
