/*
 * Wraps one feed entry with its tab type, an optional live-chat manager and the current user's id,
 * so that the four values travel together as one adapter item. Equality and hashing compare all
 * four fields, so two models match only when every field matches.
 */
package app.feed.model

import app.feed.chat.FeedLiveChatManager
import app.domain.entry.FeedEntryDomain
import app.domain.entry.ResourceIds2

class FeedAdapterModel(
    val feed: FeedEntryDomain,
    val feedTabType: ResourceIds2,
    val chatInfoManager: FeedLiveChatManager?,
    val myUserId: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedAdapterModel) return false

        if (feed != other.feed) return false
        if (feedTabType != other.feedTabType) return false
        if (chatInfoManager != other.chatInfoManager) return false
        if (myUserId != other.myUserId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = feed.hashCode()
        result = 31 * result + feedTabType.hashCode()
        // A null chat manager adds 0 to the hash, so models without a manager still hash the same
        // whenever equals holds.
        result = 31 * result + (chatInfoManager?.hashCode() ?: 0)
        result = 31 * result + myUserId.hashCode()
        return result
    }

    override fun toString(): String {
        return "FeedAdapterModel(feed=$feed, feedTabType=$feedTabType, chatInfoManager=$chatInfoManager, myUserId=$myUserId)"
    }
}
