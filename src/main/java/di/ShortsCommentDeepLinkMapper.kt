package di

import app.model5.QuickShortsListPlayDomain
import app.shorts.history.ValidateShortsResultData
import io.reactivex.rxjava3.core.Single

/**
 * Builds the quick shorts list play argument from validated shorts data for comment deep links.
 *
 * @param shortsId Shorts ID.
 * @param commentId Comment sequence.
 * @param shortsContext Dependencies needed for argument setup.
 */
class ShortsCommentDeepLinkMapper(
    val shortsContext: ShortsDependencies,
    val shortsId: String,
    val commentId: Long
) : (ValidateShortsResultData) -> Single<Long> {
    override fun invoke(result: ValidateShortsResultData): Single<Long> {
        val argument = QuickShortsListPlayDomain(
            initialShortsId = shortsId,
            userId = result.userId,
            coverUrl = result.coverUrl,
            commentSeq = commentId
        )
        return Single.just(shortsContext.navigationArgument.setQuickShortsListPlayForResult(argument))
    }
}
