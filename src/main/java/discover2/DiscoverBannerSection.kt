/*
 * Binds one banner group into a list. It exposes the video flag and the click, page and swipe
 * callbacks as function-typed properties for its pager to read. It then builds that pager from
 * itself and uses the group's view id as the stable id.
 */
package discover2

import androidx.lifecycle.LifecycleHandle
import adapter.BindingModelListAdapter
import analytics.AnalyticsEvent
import discover.callbacks.BannerNavigationHandler
import discover.callbacks.BannerViewHandler
import discover.callbacks.BannerClickHandler as BannerClickListener
import app.lifecycle3.BannerPayload
import app.model7.BannerEntry
import app.model7.DiscoverEntryBanners
import io.reactivex.Flowable

internal class DiscoverBannerSection(
    lifecycleHandle: LifecycleHandle,
    payload: BannerPayload,
    shouldPlayVideo: Flowable<Boolean>,
    discoverEntryBanners: DiscoverEntryBanners,
    onBannerClick: BannerClickListener,
    onPageChanged: BannerViewHandler,
    onPageSwiped: BannerNavigationHandler,
) : BindingModelListAdapter.BindingModel<Any> {
    val shouldPlayVideo = shouldPlayVideo
    val onBannerClick: (DiscoverEntryBanners, BannerEntry) -> Unit = onBannerClick
    val onPageChanged: (Int, String) -> Unit = onPageChanged
    val onPageSwiped: (AnalyticsEvent.Direction, String, Int) -> Unit = onPageSwiped
    val bannerGroupId = discoverEntryBanners.viewId
    /**
     * Must stay after the properties above, because the pager reads shouldPlayVideo and the
     * callbacks while it is built.
     */
    val pager = DiscoverBannerPager(payload, discoverEntryBanners, this, lifecycleHandle)

    override fun getModel(): Any = pager

    override val stableId: Any get() = bannerGroupId
}
