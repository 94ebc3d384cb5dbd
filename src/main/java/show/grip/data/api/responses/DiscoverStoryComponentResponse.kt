/*
 * Carries a title, a few settings and a list of entries, and passes the fixed STORY_COMPONENT type
 * to its parent.
 */
package show.grip.data.api.responses

import app.model7.DiscoverEntryType
import androidx.annotation.Keep

@Keep
data class DiscoverStoryComponentResponse(
  val title: String = "",
  val more: Boolean = false,
  val scheme: String = "",
  val storyComponentSeq: Long = 0L,
  val list: List<WelveNorEntryResponse> = emptyList()
) : DiscoverEntryResponse(DiscoverEntryType.STORY_COMPONENT)
