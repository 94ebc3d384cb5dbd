package di

import app.model5.QuickShortsListPlayDomain
import app.shorts.history.ValidateShortsResultData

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
) : (ValidateShortsResultData) -> Jy.A_2<QuickShortsListPlayDomain> {
    override fun invoke(result: ValidateShortsResultData): Jy.A_2<QuickShortsListPlayDomain> {
        val argument = QuickShortsListPlayDomain(
            shortsId = shortsId,
            userId = result.userId,
            coverUrl = result.coverUrl,
            commentSeq = commentId
        )
        return Jy.A_2.j(shortsContext.navigationArgument.setQuickShortsListPlay(argument))
    }
}
