/*
 * Acts as a two-argument callback. Kind 0 builds the store view model from the fragment's
 * navigator and tab controller plus the LifecycleHandle in p1. Any other kind handles a banner
 * click from p2 by opening its scheme, reporting the click through ClickBannerUseCase and tracking
 * a "banner" event.
 */
package app.store.observe

import analytics.AnalyticsEvent
import androidx.lifecycle.LifecycleHandle
import app.model7.BannerEntry
import show.grip.presentation.main.cards.CardListViewModel
import show.grip.presentation.main.store.StoreFragment
import usecase.ClickBannerUseCase

class StoreCallbackFunction(
    private val target: Any,
    private val kind: Int
) : Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any =
        when (kind) {
            0 -> {
                (target as StoreFragment).storeViewModelFactory.create(
                    (target as StoreFragment).navigatorViewModel.value,
                    (target as StoreFragment).tabControllerViewModel.value,
                    p1 as LifecycleHandle
                )
            }
            else -> {
                val banner = p2 as BannerEntry
                // A banner without a scheme is not opened, but its click is still reported and
                // tracked.
                banner.scheme?.let((target as CardListViewModel).selneNo::openUri)
                (target as CardListViewModel).clickBannerStatistics
                    .execute(ClickBannerUseCase.BannerParam(banner.bannerId))
                    .o()
                (target as CardListViewModel).trackListEvent("banner", AnalyticsEvent(bannerId = banner.bannerId))
                Unit
            }
        }
}
