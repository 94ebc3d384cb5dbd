/*
 * Holds received and sent inquiry counts, both defaulting to zero when constructed directly.
 */
package show.grip.data.api.apis

import androidx.annotation.Keep

@Keep
data class MyProfileNewMarkResponse(
    val newReceivedInquiryCount: Int = 0,
    val newSentInquiryCount: Int = 0
)
