/*
 * Kind 0 calls writeReviewUseCase with the current reviewSeq plus seq and text from a (text, seq)
 * pair. Any other kind calls productReviewFunction with reviewSeq and p1 as text, returning its
 * result.
 */
package app.callbacks5

import app.usecase.WriteReviewUseCase
import app.usecase.ProductReviewFunction
import show.grip.presentation.reviewdetail.ReviewDetailViewModel

class ReviewDetailLoader(val viewModel: ReviewDetailViewModel, val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
            viewModel.run {
            @Suppress("UNCHECKED_CAST")
            (p1 as Pair<String, Long>).let { (text, seq) ->
                writeReviewUseCase(WriteReviewUseCase.WriteReviewParam(reviewSeq, seq, text))
            }
        }
}
            else ->     { viewModel.run { productReviewFunction(ProductReviewFunction.ReviewParam(reviewSeq, p1 as String))  }
}
}
}
}
