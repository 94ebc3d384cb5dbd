/*
 * Turns the comment items of a review into list item view models. A COMMENT item becomes a
 * CommentItemViewModel and a RE_COMMENT item becomes a ReplyItemViewModel. Each one gets the
 * reviewer's user id, the logged-in user id, the BLACK color scheme and a callback bound to the
 * presenter's view model. Items with a repeated itemId are then dropped, so the output can be
 * shorter than the input.
 */
package app.callbacks5

import app.dispatch2.ClearCacheAction
import comment.list.CommentColorScheme
import app.comment.CommentItemViewModel
import app.comment.CommentListItem
import app.comment.ReplyItemViewModel
import answer.input.nav.MappingFunction
import app.lazy.factory.ProfileCommentLambda
import app.model7.CommentEntry
import app.model7.CommentItem
import app.model7.ReplyEntry
import show.grip.domain.model.CommentItemType
import show.grip.domain.model.ReviewDetail
import show.grip.presentation.reviewdetail.ReviewDetailViewModel

/**
 * Maps review comments to list item models, keeping only the first item for each item id.
 */
class CommentListMapper(private val presenter: ReviewDetailViewModel.Presenter) :
    (List<CommentItem>, ReviewDetail.ReviewUser, String) -> List<CommentListItem.Identifiable> {

    override fun invoke(
        comments: List<CommentItem>,
        reviewer: ReviewDetail.ReviewUser,
        loginUserId: String
    ): List<CommentListItem.Identifiable> {
        // Input order is kept, and distinctBy keeps the first item for each itemId, so ids [7, 8,
        // 7] give [7, 8]. An empty list gives an empty list.
        return comments
            .map { item ->
                when (item.commentItemType) {
                    // The when is an expression, so it must cover every CommentItemType, and a new
                    // type needs its own branch here.
                    CommentItemType.COMMENT -> {
                        // Throws ClassCastException if an item marked COMMENT is not a
                        // CommentEntry. After the cast, item is smart-cast for the constructor
                        // below.
                        item as CommentEntry
                        CommentItemViewModel(
                            item,
                            reviewer.userId,
                            loginUserId,
                            false,
                            CommentColorScheme.BLACK,
                            ProfileCommentLambda(item, presenter.viewModel, loginUserId),
                            ClearCacheAction(12)
                        )
                    }
                    CommentItemType.RE_COMMENT -> {
                        // The same rule applies to replies: an item marked RE_COMMENT must be a
                        // ReplyEntry.
                        item as ReplyEntry
                        ReplyItemViewModel(
                            item,
                            reviewer.userId,
                            loginUserId,
                            false,
                            CommentColorScheme.BLACK,
                            ReplyCommentAction(item, presenter.viewModel, loginUserId),
                            MappingFunction(11)
                        )
                    }
                }
            }.distinctBy { it.itemId }
    }
}
