/*
 * Deprecated holder of three service quality figures, each kept as a string that defaults to
 * empty.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
@Deprecated("")
data class ServiceQualityResponse(
    val reviewAvg: String = "",
    val repliedInquiryRate: String = "",
    val shipmentInDueDateRate: String = ""
)
