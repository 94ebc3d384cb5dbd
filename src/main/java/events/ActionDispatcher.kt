/*
 * A no-argument function object that, depending on kind, either returns a value built from its
 * target or runs a side effect and returns Unit. Each kind casts target to its own type, so kind
 * and target must be paired to match.
 */
package events

import co.dalleno.feed.ui.recommend.fragment.FeedRecommendListFragment
import co.dalleno.feed.ui.storylist.fragment.FeedStoryListFragment
import app.common2.EventUtils
import app.ui.binding.PageBinding
import feed.storylist.ui.LoadingController
import show.grip.presentation.contentplayproducts.FeedCartFragment
import show.grip.presentation.galnoto.GalnoToViewModel
import show.grip.presentation.reviewdetail.ReviewDetailNavDestFragment
import show.grip.presentation.shared.view.ImmediateCouponView
import show.grip.presentation.shared.view.WebDestinationWebView

class ActionDispatcher(
    val target: Any?,
    val kind: Int
    ) : () -> Any? {
    override fun invoke(): Any? {
        val instance = target
        val result = when (kind) {
            0 -> (target as FeedRecommendListFragment).childFragmentManager
            1 -> (target as PageBinding).liveInteractionViewBinding.anchorView
                .let {
                    // A zero x or y yields (0, 0); otherwise the centre is used. For example, x
                    // 100, y 40 and a measured size of 61 by 21 give (130, 50), because the Int
                    // halves truncate.
                    if (it.x == 0f || it.y == 0f) {
                        ImmediateCouponView.Position(0f, 0f)
                    } else {
                        ImmediateCouponView.Position(
                            it.x + it.measuredWidth / 2,
                            it.y + it.measuredHeight / 2
                        )
                    }
                }
            2 -> {
                EventUtils.consume((target as GalnoToViewModel).eventSource)
                Unit
            }
            3 -> (target as ReviewDetailNavDestFragment).let {
                it.reviewActionViewModelFactory.create(it.commonToastViewModel)
            }
            4 -> {
                (target as () -> Any?).invoke()
                Unit
            }

            5 -> {
                (target as WebDestinationWebView).viewBinding.webView.apply {
                    // With no back history, nothing happens.
                    if (canGoBack()) {
                        goBack()
                    }
                }
                Unit
            }

            // requireParentFragment throws IllegalStateException when the fragment has no parent
            // fragment.
            6 -> (instance as FeedCartFragment).requireParentFragment()

            else -> LoadingController((instance as FeedStoryListFragment)::binding)
        }
        return result
    }
}
