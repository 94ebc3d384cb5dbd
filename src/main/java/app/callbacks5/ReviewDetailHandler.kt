/*
 * Kind 0 posts a comment from a (text, seq) pair and returns the resulting stream. Any other kind
 * toggles the like on the given ReviewDetail and returns Unit.
 */
package app.callbacks5

import app.usecase.CommentPostUseCase
import show.grip.domain.model.ReviewDetail
import show.grip.presentation.reviewdetail.ReviewDetailViewModel
import java.util.concurrent.TimeUnit

class ReviewDetailHandler(val viewModel: ReviewDetailViewModel, val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> { viewModel.run {
            // The pair is destructured as (text, seq), and onCommentPosted runs only after the
            // success is held back 200 ms.
            @Suppress("UNCHECKED_CAST")
            (p1 as Pair<String, Long>).let { (text, seq) ->
                commentActionUseCase(CommentPostUseCase.Param(seq, text))
            }
                    .delay(200L, TimeUnit.MILLISECONDS)
                    .doOnSuccess { onCommentPosted() }
                    .retry(0L)
        }
}
            else ->     { p1 as ReviewDetail
            viewModel.run {
            // A review already liked is unliked, otherwise liked, both by its reviewSeq.
            if (p1.isLike) reviewActionViewModel.unlikeReview(p1.reviewSeq)
            else reviewActionViewModel.likeReview(p1.reviewSeq)
        }
            Unit
}
}
}
}
