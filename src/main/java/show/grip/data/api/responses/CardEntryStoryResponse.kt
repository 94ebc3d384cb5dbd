/*
 * FOLLOWING_STORY card with a title, a more flag, an Int type defaulting to 0 and a list of story
 * entries.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import show.grip.domain.model.ViewType

@Keep
data class CardEntryStoryResponse(
    val title: String = "",
    val more: Boolean = false,
    val type: Int = 0,
    val list: List<FollowingStoryEntryResponse> = emptyList(),
) : CardEntryResponse(ViewType.FOLLOWING_STORY)
