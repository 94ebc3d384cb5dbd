/*
 * Runs one of four callbacks chosen by caseIndex, casting target and both arguments to the types
 * that case expects. Case 0 handles a tap on a review's user. Cases 1 and the default build view
 * models from a lifecycle handle and a saved state handle. Case 2 maps a user's reviews into item
 * view models. A caseIndex that does not match its target fails with ClassCastException at the
 * first cast. The result is Unit for case 0, a created view model for case 1 and the default, and
 * a list for case 2.
 */
package app.dispatch92

import android.app.Application
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.navArgs
import analytics.AnalyticsEvent
import app.callbacks6.ProductListAndCartDialogArgs
import app.model7.AuthUser
import app.model7.CardItem
import app.model7.UserReviewEntry
import app.navargs.CategoryContentsNavArgs
import app.obsabex.ProducerReviewItemViewModel
import app.convert.orZero
import show.grip.domain.model.ReviewWithUserAndProductEntry
import show.grip.presentation.category.contents.view.CategoryContentsNavDestFragment
import show.grip.presentation.contentplayproducts.FeedProductListAndCartDialogFragment
import show.grip.presentation.main.cards.CardListViewModel
import show.grip.presentation.producerreviews.ProducerReviewsViewModel

class MultiCaseCallback(val target: Any, val caseIndex: Int) : (Any?, Any?) -> Any? {
    override fun invoke(o0: Any?, o1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val card = o0 as CardItem
                val review = o1 as ReviewWithUserAndProductEntry
                val user = review.user
                // A review without a user does nothing. Otherwise navigation to the user's page
                // happens before the "review.user" event is logged.
                if (user != null) {
                    val cardsPresenter = target as CardListViewModel
                    cardsPresenter.navigator.onUserClicked(user.userId)
                    cardsPresenter.trackListEvent(
                        loggingName = "review.user",
                        event = AnalyticsEvent(userId = user.userId),
                    )
                }
                // Returns Unit whether or not a user was present, so the caller always gets a
                // non-null result.
                return Unit
            }
            1 -> {
                val handle = o0 as LifecycleHandle
                val savedStateHandle = o1 as SavedStateHandle
                val fragment = target as FeedProductListAndCartDialogFragment
                // Arguments are read lazily from the fragment's navigation arguments. Their
                // contentId, productId, showCart and referrer follow the fragment's view models
                // and the two handles in the factory call.
                val args by fragment.navArgs<ProductListAndCartDialogArgs>()
                val factory = fragment.feedProductListAndCartViewModelFactory
                return factory.create(
                    fragment.schemeViewModel,
                    fragment.inAppReviewViewModel,
                    fragment.commonBrabeLiaViewModel,
                    fragment.webFlowNavigatorViewModel,
                    handle,
                    savedStateHandle,
                    args.contentId,
                    args.productId,
                    args.showCart,
                    args.referrer,
                )
            }
            2 -> {
                val authUser = o0 as AuthUser
                val userReviews = o1 as List<UserReviewEntry>
                // Builds one item view model per review, in list order, so an empty list gives an
                // empty list.
                return userReviews.map { userReview ->
                    val bindingModel = target as ProducerReviewsViewModel.ProducerReviewsBindingModel
                    // A missing nickname becomes an empty string.
                    val nickname = authUser.nickname ?: ""
                    // isMine compares the signed-in user's id with the review author's id. A
                    // review with no user compares against null.
                    val isMine = authUser.userId == userReview.user?.userId
                    val reviewCount = userReview.product?.reviewCount.orZero().toString()
                    val review = userReview.review
                    val likeCount = review.likeCount
                    val viewModel = bindingModel.viewModel
                    // A non-zero like count is shown as its number, so 5 shows "5". A count of 0
                    // shows a string resource instead.
                    val likeText = if (likeCount != 0L) {
                        likeCount.toString()
                    } else {
                        viewModel.getApplication<Application>().getString(2132019032)
                    }
                    val commentCount = review.commentCount
                    // Comment counts follow the same rule as likes.
                    val commentText = if (commentCount != 0L) {
                        commentCount.toString()
                    } else {
                        viewModel.getApplication<Application>().getString(2132017669)
                    }
                    // Click handlers are bound as references to the screen's view model, so each
                    // item forwards its events there.
                    ProducerReviewItemViewModel(
                        userReview,
                        nickname,
                        isMine,
                        reviewCount,
                        likeText,
                        commentText,
                        authUser.authState.isLoggedIn,
                        viewModel::onProfileClicked,
                        viewModel::onProductClicked,
                        viewModel::onLikeClicked,
                        viewModel::onCommentClicked,
                        viewModel::onMoreClicked,
                        viewModel::onImageClicked,
                    )
                }
            }
            else -> {
                // The default case serves every caseIndex other than 0, 1 and 2, and it needs a
                // CategoryContentsNavDestFragment target.
                val handle = o0 as LifecycleHandle
                o1 as SavedStateHandle
                val fragment = target as CategoryContentsNavDestFragment
                // Unlike case 1, these navigation arguments are read eagerly through value, and
                // only the category is passed on.
                val args = fragment.navArgs<CategoryContentsNavArgs>().value
                val factory = fragment.categoryContentsViewModelFactory
                return factory.create(handle, args.category, fragment.categoryContentsPlayNavViewModel)
            }
        }
    }
}
