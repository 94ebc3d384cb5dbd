/*
 * Builds the comment dialog for a shorts video. The video id, the owner id and the optional last
 * comment sequence go into a Param, which becomes the fragment's arguments.
 */
package app.factories

import show.grip.domain.model.PlayType
import show.grip.presentation.comment.content.ContentCommentDialogFragment
import show.grip.presentation.comment.content.ContentCommentDialogFragmentArgs

class ShortsCommentDialogFactory : app.factory7.ContentCommentDialogFactory {
    override fun create(
        shortsId: kotlin.String,
        ownerId: kotlin.String,
        myLastComment: kotlin.Long?,
    ): ContentCommentDialogFragment {
        // A null myLastComment is passed on unchanged as commentSeq.
        val param = ContentCommentDialogFragment.Param(
            playType = PlayType.Shorts(shortsId = shortsId),
            ownerId = ownerId,
            commentSeq = myLastComment
        )
        val args = ContentCommentDialogFragmentArgs(param)
        return ContentCommentDialogFragment.newInstance(args)
    }
}
