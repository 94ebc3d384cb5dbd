/*
 * New received and sent inquiry counts, kept by @Keep from shrinking.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class InquiryNewMarkCount(
    val newReceivedInquiryCount: Int,
    val newSentInquiryCount: Int,
)
