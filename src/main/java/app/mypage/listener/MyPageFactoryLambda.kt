/*
 * Two-argument callback whose `id` picks its behavior. Id 0 builds the My page view model through
 * the fragment's factory from five of the fragment's view models plus the lifecycle handle in
 * `p1`. Any other id toggles the like state of the review in `p2` through the card list's like
 * delegate.
 */
package app.mypage.listener

import androidx.lifecycle.LifecycleHandle
import review.LikeReviewAction
import review.UnlikeReviewAction
import show.grip.domain.model.ReviewWithUserAndProductEntry
import show.grip.presentation.main.cards.CardListViewModel
import show.grip.presentation.main.mypage.MyPageFragment

class MyPageFactoryLambda(val target: Any?, val id: Int) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (id) {
            0 -> {
                val lifecycleHandle = p1 as LifecycleHandle
                val fragment = target as MyPageFragment
                // Each `.value` is read at call time and passed in the order `create` takes them,
                // with the lifecycle handle last.
                return fragment.myPageViewModelFactory.create(
                    fragment.brabeLiaViewModel.value,
                    fragment.navigatorViewModel.value,
                    fragment.tabControllerViewModel.value,
                    fragment.profileViewModel.value,
                    fragment.shoppingViewModel.value,
                    lifecycleHandle,
                )
            }
            else -> {
                // Only `p2` is used in this branch; `p1` is ignored.
                val reviewWithUserAndProductEntry = p2 as ReviewWithUserAndProductEntry
                val reviewSeq = reviewWithUserAndProductEntry.review.reviewSeq
                val isLike = reviewWithUserAndProductEntry.review.isLike
                val viewModel = target as CardListViewModel
                // An already liked review is unliked, otherwise it is liked.
                if (isLike) {
                    val delegate = viewModel.reviewLikeDelegate
                    // Both actions are built with the delegate itself and the review's sequence
                    // number, then dispatched to that same delegate.
                    delegate.dispatch(UnlikeReviewAction(delegate, reviewSeq))
                } else {
                    val delegate = viewModel.reviewLikeDelegate
                    delegate.dispatch(LikeReviewAction(delegate, reviewSeq))
                }
                return Unit
            }
        }
    }
}
