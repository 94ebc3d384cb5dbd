/*
 * Deprecated holder of three service-quality figures, each kept as a string.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
@Deprecated("")
data class ServiceQualityAttribute(
  val reviewAvg: String,
  val repliedInquiryRate: String,
  val shipmentInDueDateRate: String,
)
