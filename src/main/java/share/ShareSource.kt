package share

import io.reactivex.rxjava3.core.Single

/**
 * The share links the app hands out: a user's invitation link from the server, and the link
 * pages of a content and of a user.
 */
interface ShareSource {
    fun fetchShareLink(userId: String): Single<String>

    fun getContentShare(contentId: String): Single<String>

    fun getUserShares(userId: String): Single<String>
}
