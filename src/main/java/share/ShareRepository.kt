/*
 * Produces share links: the invitation API supplies one, while content and user links are built
 * lazily from the configured link base URL.
 */
package share

import app.debug.UrlProvider
import invitation.InvitationShareApi
import io.reactivex.rxjava3.core.Single

class ShareRepository(
    private val urlProvider: UrlProvider,
    private val shareApi: InvitationShareApi,
) : ShareSource {
    override fun fetchShareLink(userId: String): Single<String> = shareApi
        .fetchShareDescription(userId)
        .map { it.result }

    override fun getContentShare(contentId: String): Single<String> = Single
        .fromCallable {
            // A trailing slash is removed so the join never yields "//" before "vod"; invitation
            // links apply the same trim.
            val baseUrl = urlProvider.linkUrl().removeSuffix("/")
            "$baseUrl/vod/${contentId}"
        }

    override fun getUserShares(userId: String): Single<String> = Single
        .fromCallable {
            val baseUrl = urlProvider.linkUrl().removeSuffix("/")
            "$baseUrl/invitation/${userId}"
        }
}
