/*
 * Turns a comment link into a QuickPlay destination. Both ids are checked first, then the content
 * is fetched and its key is played with the comment seq attached.
 */
package di

import android.net.Uri
import co.dalleno.common.grip.logger.model.PageLogReferrer
import app.deeplink.BaseQueryParam
import app.navigation5.NavDestination
import app.usecase.ContentFetchUseCase
import io.reactivex.rxjava3.core.Single
import show.grip.domain.model.ShareData

/** The content player link to one comment (`commentSeq`) of the content `contentId` names. */
class ContentKeyUseCaseHolder(
    val getContentKey: ContentFetchUseCase
) {
    fun parse(uri: Uri): Single<NavDestination> {
        val contentId = BaseQueryParam.ContentIdParam.resolve(uri)?.takeIf { it.isNotBlank() }
            ?: return Single.just(NavDestination.InvalidParameter(BaseQueryParam.ContentIdParam.key))
        // The comment seq must parse as a Long: "42" gives 42, while "abc" or a missing value
        // gives InvalidParameter for the comment key, so the fetch never runs.
        val commentSeq = BaseQueryParam.CommentSeqParam.resolve(uri)?.toLongOrNull()
            ?: return Single.just(NavDestination.InvalidParameter(BaseQueryParam.CommentSeqParam.key))
        // The link string becomes the DeepLink referrer, and shared-from and referrer id are read
        // from the same link.
        return getContentKey(contentId).map { contentKey ->
            NavDestination.QuickPlay(
                contentKey,
                PageLogReferrer.DeepLink(uri.toString()),
                commentSeq,
                sharedFrom = BaseQueryParam.SharedFromParam.getIntValue(uri),
                referrerUniqueId = BaseQueryParam.ReferrerUniqueIdParam.resolve(uri),
                shareType = ShareData.ShareType.CONTENT,
            )
        }
    }
}
