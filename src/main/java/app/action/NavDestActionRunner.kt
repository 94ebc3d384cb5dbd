/*
 * Runs one of three deferred actions, chosen by kind: opening a confirm dialog for another user's
 * story, loading comments for a reply on the review detail screen, or changing the product tag
 * sort order. Each branch casts target and arg to its own types, so the kind and the stored
 * objects must agree.
 */
package app.action

import app.dispatch.DelegatingConsumer
import app.model7.ReplyEntry
import app.feed.errorhandling.ErrorHandlerAdapter
import app.story.state.StoryEvent
import dialog.commonConfirmDialog
import show.grip.domain.model.ProductSortType
import show.grip.presentation.producttagnav.producttag.ProductTagNavDestFragment
import show.grip.presentation.producttagnav.producttag.ProductTagNavViewModel
import show.grip.presentation.reviewdetail.ReviewDetailNavDestFragment

class NavDestActionRunner(
    private val kind: Int,
    private val target: Any?,
    private val arg: Any?,
) : () -> Unit {
    override fun invoke(): Unit = when (kind) {
    0 -> {
        val action = arg as StoryEvent.ActionEvent.OpenOtherStoryMenu
        val router = target as StoryDetailRouter
        commonConfirmDialog(
            router.fragmentManager,
            null,
            StoryDetailConfirmDialog(router, action.item.story.user.id, action.storyTypeDomain)
        )
        Unit
    }

    1 -> {
        val reviewDetailViewModel = (target as ReviewDetailNavDestFragment).getReviewDetailViewModel()
        val reviewId = (arg as ReplyEntry).id
        val completable = reviewDetailViewModel.loadCommentsUseCase.execute(reviewId)
        // Subscribes with the view model's error handler and keeps the subscription in its disposables.
        val observer = Ty.i_2(DelegatingConsumer(19, ErrorHandlerAdapter(reviewDetailViewModel)), Ry.a_2.c)
        completable.a(observer)
        jz.a_2.a(observer, reviewDetailViewModel.compositeDisposable)
        Unit
    }

    else -> {
        val eventReceiver = (target as ProductTagNavDestFragment).productTagViewModel.value as ProductTagNavViewModel
        val sortType = arg as ProductSortType
        // The new sort type goes straight to the view model, which is read lazily from the
        // fragment's productTagViewModel.
        eventReceiver.changeSortType(sortType)
        Unit
    }
    }
}
