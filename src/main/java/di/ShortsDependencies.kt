/*
 * Resolves a shorts comment link. Shorts id and comment seq are checked synchronously, then inside
 * rxSingle the shorts is validated, the play argument with the comment seq is stored, and its
 * returned id goes into a QuickPlayShorts destination.
 */
package di

import android.net.Uri
import app.deeplink.BaseQueryParam
import app.feed.argument.ArgumentStore
import app.model5.QuickShortsListPlayDomain
import app.navigation5.NavDestination
import app.shorts.repository.ShortsRepository
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle

/**
 * The shorts comment link: like the shorts link, and the player opens on the comment
 * `commentSeq` names.
 */
class ShortsDependencies(
    val shortsRepository: ShortsRepository,
    val navigationArgument: ArgumentStore
) {
    fun parse(uri: Uri): Single<NavDestination> {
        val shortsId = BaseQueryParam.ShortsIdParam.resolve(uri)?.takeIf { it.isNotBlank() }
            ?: return Single.just(NavDestination.InvalidParameter(BaseQueryParam.ShortsIdParam.key))
        // A comment seq that is missing or not a Long, such as "abc", stops here before any
        // validation.
        val commentSeq = BaseQueryParam.CommentSeqParam.resolve(uri)?.toLongOrNull()
            ?: return Single.just(NavDestination.InvalidParameter(BaseQueryParam.CommentSeqParam.key))
        return rxSingle {
            // Invalid shorts yield InvalidParameter naming the shorts id key, not the comment key.
            val shorts = validateShorts(shortsId)
                ?: return@rxSingle NavDestination.InvalidParameter(BaseQueryParam.ShortsIdParam.key)
            val navId = navigationArgument.setQuickShortsListPlayForResult(
                QuickShortsListPlayDomain(shortsId, shorts.coverUrl, shorts.userId, commentSeq)
            )
            NavDestination.QuickPlayShorts(
                navId,
                shortsId,
                BaseQueryParam.SharedFromParam.getIntValue(uri),
                BaseQueryParam.ReferrerUniqueIdParam.resolve(uri),
            )
        }
    }
}
