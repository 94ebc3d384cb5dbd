package di

import android.net.Uri
import app.deeplink.BaseQueryParam
import app.navigation5.NavDestination
import io.reactivex.rxjava3.core.Single

/** Deep link to one comment (`commentSeq`) of a story (`storyId`). */
class StoryCommentParser {
    fun parse(uri: Uri): Single<NavDestination> {
        val storyId = BaseQueryParam.StoryIdParam.resolve(uri)?.takeIf { it.isNotBlank() }
            ?: return Single.just(NavDestination.InvalidParameter(BaseQueryParam.StoryIdParam.key))
        val commentSeq = BaseQueryParam.CommentSeqParam.resolve(uri)?.toLongOrNull()
            ?: return Single.just(NavDestination.InvalidParameter(BaseQueryParam.CommentSeqParam.key))
        return Single.just(
            NavDestination.StoryDetailComment(
                storyId,
                commentSeq,
                BaseQueryParam.SharedFromParam.getIntValue(uri),
                BaseQueryParam.ReferrerUniqueIdParam.resolve(uri),
            )
        )
    }
}
