/*
 * Turns a string into a comment dialog request: each call posts a
 * ContentCommentDialogFragment.Param for the fixed content and parentId to the view model's
 * commentDialogParam.
 */
package app.content.mapping

import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.PlayType
import show.grip.presentation.comment.content.ContentCommentDialogFragment

class CommentPostAction(val viewModel: ContentsPlayViewModel, val contentKeyWithCover: ContentKeyWithCover, val parentId: Long?) : (String) -> Unit {
    override fun invoke(comment: String) {
        viewModel.commentDialogParam.postValue(
            ContentCommentDialogFragment.Param(
                PlayType.createContent(contentKeyWithCover.contentKey),
                comment,
                parentId
            )
        )
    }
}
