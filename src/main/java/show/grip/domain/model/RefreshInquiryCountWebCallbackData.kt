/*
 * Singleton callback data for REFRESH_INQUIRY_COUNT, which carries no parameters at all.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
object RefreshInquiryCountWebCallbackData : WebCallbackData(WebCallbackMethod.REFRESH_INQUIRY_COUNT)
