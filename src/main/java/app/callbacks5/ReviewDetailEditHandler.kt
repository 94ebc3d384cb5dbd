/*
 * Kind 0 opens the detail editor for the current review, the target comment and p1's user id; any
 * other kind opens the text editor with p1.
 */
package app.callbacks5

import show.grip.domain.model.ReviewDetail
import show.grip.presentation.reviewdetail.ReviewDetailViewModel

class ReviewDetailEditHandler(val viewModel: ReviewDetailViewModel, val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
         when (kind) {
            0 -> { viewModel.run {
            editor.showDetailEditor(reviewSeq, targetCommentSeq, (p1 as ReviewDetail.ReviewUser).userId)
        }
}
            else ->     { viewModel.editor.showTextEditor(p1 as String)
}
}
}
}
