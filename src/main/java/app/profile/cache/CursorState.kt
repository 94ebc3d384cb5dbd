package app.profile.cache

import kotlinx.coroutines.flow.MutableStateFlow
import profile.live2.ProfileLiveItem

/**
 * One profile user's paged live contents as ProfileLiveContentCache keeps them: the entries loaded
 * so far, in load order, and the cursor and more-flag of the last page.
 */
class CursorState {
    val entries: MutableStateFlow<MutableSet<ProfileLiveItem.Content>> = MutableStateFlow(LinkedHashSet())

    var cursor: Long = 0L

    var hasMore: Boolean = false
}
