/*
 * Keeps paging state for live content per profile user, plus one set of unpublished content ids
 * shared by all users. cacheResponse merges a page into the user's CursorState and adds that
 * page's unpublished ids to contentKeys. evictUser removes one user's state but empties
 * contentKeys as a whole.
 */
package app.profile.cache

import co.dalleno.profile.data.source.remote.model.live.ProfileLiveResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import profile.live2.ProfileLiveItem

class ProfileLiveContentCache {
    /**
     * Insertion-ordered map from profile user id to that user's accumulated entries and paging
     * cursor.
     */
    val entriesByUserId = LinkedHashMap<String, CursorState>()
    val contentKeys: MutableStateFlow<Set<String>> = MutableStateFlow(emptySet())

    fun evictUser(profileUserId: String) {
        entriesByUserId.remove(profileUserId)
        contentKeys.update { emptySet() }
    }

    fun cacheResponse(
        profileUserId: String,
        data: List<ProfileLiveItem.Content>,
        response: ProfileLiveResponse
    ) {
        val cursorHolder =
            entriesByUserId.getOrPut(profileUserId) { CursorState() }
        // Appends to a copy of the set the flow holds, so the StateFlow takes a new value and
        // collectors are notified of the addition.
        cursorHolder.entries.update { existingEntries -> existingEntries.toMutableSet().apply { addAll(data) } }
        // Cursor and more flag are taken from the latest response only, replacing whatever earlier
        // pages stored.
        cursorHolder.cursor = response.cursor
        cursorHolder.hasMore = response.more
        entriesByUserId[profileUserId] = cursorHolder

        // Only unpublished entries add ids: a page of three entries with one unpublished adds one
        // id, and set addition drops ids already present.
        val unpublishedIds =
            data.filter { !it.content.isPublished }.map { it.content.contentId }
        contentKeys.update { it + unpublishedIds }
    }

}
