/*
 * Runs one of three two-argument callbacks, picked by kind, against the object in receiver. Kind 0
 * builds the quick contents play view model for a QuickContentsPlayNavDestFragment from its
 * navigation arguments. Kind 1 opens the product of a review entry from a CardListViewModel. Any
 * other kind builds the following view model for a FollowingFragment. Both factory branches take a
 * LifecycleHandle from p1 and return the view model, and kind 1 returns Unit; a cast throws
 * ClassCastException when kind and the real argument types disagree.
 */
package app.nav.quickplay

import analytics.AnalyticsEvent
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.navArgs
import show.grip.domain.model.Referrer
import show.grip.domain.model.ReviewProductEntry
import show.grip.domain.model.ReviewWithUserAndProductEntry
import show.grip.presentation.main.cards.CardListViewModel
import show.grip.presentation.main.discover.following.FollowingFragment
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragment
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragmentArgs

/**
 * kind is fixed at construction and picks the branch on every invoke, so receiver must have the
 * type that branch casts it to.
 */
class FactoryFunction(
    val kind: Int,
    val receiver: Any,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                val it = p1 as LifecycleHandle
                val extras = p2 as SavedStateHandle
                val args =
                    (receiver as QuickContentsPlayNavDestFragment)
                        .navArgs<QuickContentsPlayNavDestFragmentArgs>()
                        .value
                // Each invocation takes a new nanosecond-clock string and hands it to the paging
                // use case, which then goes into the view model, so both share one session id.
                val mobileSessionId = System.nanoTime().toString()
                val param = args.param
                val initialContent = param.initialContent
                val startTime = param.startTime
                val productId = param.productId
                val commentSeq = param.commentSeq
                val referrer = param.referrer
                val advanceModel =
                    receiver.quickContentsPlayPagingUseCaseFactory.create(
                        mobileSessionId,
                        initialContent,
                    )

                // autoPlay is always true here; start position, product id, parent id and referrer
                // come straight from the navigation param.
                val viewModel =
                    receiver.contentsPlayViewModelFactory.create(
                        usecase = advanceModel,
                        commonBrabeLia = receiver.commonToastViewModel,
                        lifecycleHandle = it,
                        savedState = extras,
                        initialContent = initialContent,
                        startPosition = startTime,
                        productId = productId,
                        parentId = commentSeq,
                        autoPlay = true,
                        isShowHighlight = param.isShowHighlight,
                        pageLogReferrer = referrer,
                    )

                return viewModel
            }
            1 -> {
                // p1 is ignored here; a review with no product does nothing and reaches return
                // Unit.
                val product: ReviewProductEntry? = (p2 as ReviewWithUserAndProductEntry).product
                if (product != null) {
                    val self = receiver as CardListViewModel
                    self.navigator.navigateToProduct(product.productId, self.referrer)
                    self.trackListEvent("review.product", AnalyticsEvent(productId = product.productId))
                }
            }
            else -> {
                val handle = p1 as LifecycleHandle
                val self = receiver as FollowingFragment
                // p2 is ignored and the referrer is always Discover; each view model property is
                // read through value only when this call runs.
                return self.followingViewModelFactory.create(
                    useCase = self.pagingUseCase,
                    userActionViewModel = self.userActionViewModel.value,
                    commonToastViewModel = self.commonBrabeLiaViewModel.value,
                    navigator = self.followingNavigatorViewModel.value,
                    schemeViewModel = self.schemeViewModel.value,
                    sharedViewModel = self.discoverSharedViewModel.value,
                    referrer = Referrer.Discover,
                    handle = handle,
                )
            }
        }
        return Unit
    }
}
