/*
 * Describes one live content item as decoded from a remote JSON payload with
 * kotlinx.serialization; it only holds data.
 */
package co.dalleno.profile.data.source.remote.model.live

import androidx.annotation.Keep
import co.dalleno.profile.data.model.ContentTypeData
import co.dalleno.profile.data.model.ProfileLiveEventTypeData
import co.dalleno.profile.data.model.ProfileResourceStateData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a key missing from the payload decodes to an empty string,
 * zero, false or the UNKNOWN or INVALID entry. The JSON keys punished and published fill
 * isPunished and isPublished, and Keep stops code shrinking from removing or renaming the class.
 */
@Keep
@Serializable
@Suppress("ConstructorParameterNaming")
data class ProfileLiveContentItemResponse(
    val contentId: String = "",
    val contentType: ContentTypeData = ContentTypeData.UNKNOWN,
    val title: String = "",
    val coverUrl: String = "",
    val duration: Long = 0L,
    val highlight: Boolean = false,
    val highlightDuration: Long = 0L,
    val newMark: Boolean = false,
    val dateStr: String = "",
    val createdAt: Long = 0L,
    val eventType: ProfileLiveEventTypeData = ProfileLiveEventTypeData.INVALID,
    val videoUrl: String = "",
    val viewCount: Long = 0L,
    val likeCount: Long = 0L,
    @SerialName("punished") val isPunished: Boolean = false,
    @SerialName("published") val isPublished: Boolean = false,
    val resourceState: ProfileResourceStateData = ProfileResourceStateData.INVALID
)
