/*
 * Maps each story list, keyed by its kind and subject, to a numeric id. The first request for a
 * key assigns the next counter value (0, then 1, and so on), and later requests return that same
 * id. All six getters share one map and one counter, so ids never repeat across kinds.
 */
package app.story.repository

import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicLong

class StoryListIdRegistry {
    val idsByKey = LinkedHashMap<String, Long>()
    val nextId = AtomicLong(0L)

    fun getHashtagListId(hashtag: String): Long {
        // The prefix keeps hashtag keys apart from the other kinds. The lambda runs only when the
        // key is missing, so the counter advances once for each new key.
        return idsByKey.getOrPut("HASHTAG_STORY_LIST_ID" + hashtag) {
            nextId.getAndIncrement()
        }
    }

    fun getProfileListId(userId: String): Long {
        return idsByKey.getOrPut("PROFILE_STORY_LIST_ID" + userId) {
            nextId.getAndIncrement()
        }
    }

    fun getStoryCommentListId(storyId: String): Long {
        return idsByKey.getOrPut("STORY_COMMENT_ENTRY_LIST_ID" + storyId) {
            nextId.getAndIncrement()
        }
    }

    fun getStoryLikeListId(storyId: String): Long {
        return idsByKey.getOrPut("STORY_LIKE_ENTRY_LIST_ID" + storyId) {
            nextId.getAndIncrement()
        }
    }

    fun getStoryEntryListId(entryType: Int, userId: String): Long {
        return idsByKey.getOrPut("STORY_ENTRY_LIST_ID" + entryType + userId) {
            nextId.getAndIncrement()
        }
    }

    fun getStorySuggestionsListId(storyId: String): Long {
        return idsByKey.getOrPut("STORY_SUGGESTIONS_LIST_ID" + storyId) {
            nextId.getAndIncrement()
        }
    }
}
