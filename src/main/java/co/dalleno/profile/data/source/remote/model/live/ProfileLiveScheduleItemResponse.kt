/*
 * Models one live schedule entry decoded with kotlinx.serialization; every property has a default,
 * so a missing JSON key decodes as zero, an empty value or false.
 */
package co.dalleno.profile.data.source.remote.model.live

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only profileUrl can be null, and the JSON key livePush fills livePushEnabled.
 */
@Serializable
@Keep
data class ProfileLiveScheduleItemResponse(
    val scheduleSeq: Long = 0L,
    val reservationId: String = "",
    val userId: String = "",
    val userName: String = "",
    val profileUrl: String? = null,
    val title: String = "",
    val imageUrl: String = "",
    val text1: String = "",
    val text2: String = "",
    val benefits: List<String> = emptyList(),
    val featured: Boolean = false,
    val scheduledAt: Long = 0L,
    @SerialName("livePush")
    val livePushEnabled: Boolean = false,
)
