package app.discover.banner

import discover.callbacks.BannerImpression
import app.lifecycle3.BannerClickListener
import app.lifecycle3.BannerPayload
import adapter.BindingModelListAdapter
import app.model7.BannerEntry
import app.model7.DiscoverEntryMiddleBanner

class BannerItemHolder(
    /**
     * Holds the list of items in this banner
     */
    val entryBanner: DiscoverEntryMiddleBanner,

    /**
     * Remembers the selected page
     */
    val payload: BannerPayload,

    onBannerClick: BannerClickListener,

    onPageChanged: BannerImpression
) : BindingModelListAdapter.BindingModel<Any> {

    /**
     * Passed to models in banner.
     */
    val onBannerClick: (BannerEntry, Int) -> Unit = onBannerClick

    /**
     * Reports a page change with the page index and this banner's id.
     */
    val onPageChanged: (Int, String) -> Unit = onPageChanged

    /**
     * Stable id of this item
     */
    val bannerText: String = entryBanner.bannerId

    /**
     * Built last so the view model sees entryBanner, payload and the callbacks already set.
     */
    val pageModel = DiscoverBannerViewModel(holder = this)

    override val stableId: Any get() {
        return bannerText
    }

    override fun getModel(): Any {
        return pageModel
    }
}
