/*
 * Deprecated trio of service quality figures, each kept as text.
 */
package app.model7

@Deprecated("casey")
data class ServiceQuality(
        val reviewAvg: String,
        val repliedInquiryRate: String,
        val shipmentInDueDateRate: String
)
