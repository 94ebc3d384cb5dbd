/*
 * Holds one live content entry's display and state fields as an immutable data class.
 * ProfileLiveItem.fromResponse fills it by copying each field of the response's content under the
 * same name.
 */
package profile.live2

import co.dalleno.profile.data.model.ContentTypeData
import co.dalleno.profile.data.model.ProfileLiveEventTypeData
import co.dalleno.profile.data.model.ProfileResourceStateData

data class ProfileLiveContentItemData(
    val contentId: String,
    val contentType: ContentTypeData,
    val title: String,
    val coverUrl: String,
    val duration: Long,
    val highlight: Boolean,
    val highlightDuration: Long,
    val newMark: Boolean,
    val dateStr: String,
    val createdAt: Long,
    val eventType: ProfileLiveEventTypeData,
    val videoUrl: String,
    val viewCount: Long,
    val likeCount: Long,
    val isPunished: Boolean,
    val isPublished: Boolean,
    val resourceState: ProfileResourceStateData,
)
