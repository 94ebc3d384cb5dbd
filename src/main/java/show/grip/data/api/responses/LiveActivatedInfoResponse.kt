/*
 * Response giving a live ID, which is null when none is supplied.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class LiveActivatedInfoResponse(
    val liveId: String? = null
)
