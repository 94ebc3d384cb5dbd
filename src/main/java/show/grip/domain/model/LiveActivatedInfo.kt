package show.grip.domain.model

import androidx.annotation.Keep

/**
 * The broadcast a user has on air now; liveId is null or blank when there is none.
 */
@Keep
data class LiveActivatedInfo(
    val liveId: String?,
)
