package domain

/**
 * A seller's service counts: inquiries answered of those received, and orders shipped by their due
 * date of all orders.
 */
data class ServiceQualityData(
    val repliedInquiryCount: Int,
    val inquiryCount: Int,
    val orderProductCountInDueDate: Int,
    val orderProductCount: Int
)
