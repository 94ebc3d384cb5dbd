/*
 * Gathers the lifecycle, disposables, video flag, banner data, payload and four callbacks that a
 * banner carousel needs, and exposes them as a binding model. Its model is a BannerViewModel2
 * built from this object in init. Its stable id is the hash of discoverNewBanners.
 */
package banner3

import androidx.lifecycle.LifecycleHandle
import app.lifecycle3.BannerPayload
import app.model7.DiscoverNewTopBanner
import binding.ModelAdapter.BindingModel
import discover.callbacks.BannerClickHandler2
import discover.callbacks.BannerImpressionHandler2
import discover.callbacks.BannerLogHandler
import discover.callbacks.PageEventHandler

internal class BannerState(
    val lifecycle: LifecycleHandle,
    val disposables: My.b_2,
    val shouldPlayVideo: Jy.h_2<Boolean>,
    val discoverNewBanners: DiscoverNewTopBanner,
    val payload: BannerPayload,
    val onBannerClick: BannerClickHandler2,
    val onPageChanged: BannerLogHandler,
    val onPageSwiped: BannerImpressionHandler2,
    val onIndicatorClicked: PageEventHandler
) : BindingModel {
    private val viewModel: BannerViewModel2
    /**
     * Taken once at construction, so the id stays fixed for this object's lifetime.
     */
    private val discoverHash: Int = discoverNewBanners.hashCode()

    override fun getModel(): Any {
        return viewModel
    }

    override fun getStableId(): Any {
        return discoverHash
    }

    init {
        // Runs after every constructor property is set, because the view model reads them from
        // this object during its own init.
        viewModel = BannerViewModel2(this)
    }

}
