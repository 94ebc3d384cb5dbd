/*
 * Groups a seller's review score with inquiry-reply and on-time shipping rates; the latter two
 * format as percentages.
 */
package app.model7

import formatting.NumberFormatter

data class ServiceQualityInfo(
    val recentReviewInfo: RecentReviewInfo,
    val oneBusinessDayInquiryInfo: OneBusinessDayInquiryInfo,
    val shippedOnDueDateInfo: ShippedOnDueDateInfo
) {
    abstract class RateInfo(
        private val repliedCount: Int,
        private val totalCount: Int
    ) {
        /**
         * With a zero total it returns a dash instead of dividing by zero; otherwise 3 of 4 gives
         * 75.0, formatted, then a percent sign.
         */
        fun formatRate() = if (totalCount == 0) "-" else NumberFormatter.format((repliedCount.toDouble() / totalCount) * 100) + "%"
    }

    data class RecentReviewInfo(val score: Double, val count: Long)
    data class OneBusinessDayInquiryInfo(val repliedCount: Int, val totalCount: Int) : RateInfo(repliedCount, totalCount)
    data class ShippedOnDueDateInfo(val shippedCount: Int, val totalCount: Int) : RateInfo(shippedCount, totalCount)
}
