/*
 * Stores each raw selected page in the payload under "selectedPage". It then reports the page,
 * reduced modulo the banner count, along with that banner's id to the page-changed callback.
 */
package discover2

import app.lifecycle3.BannerPayload
import app.model7.DiscoverEntryBanners

internal class SelectedPageSaver(
    private val savedState: BannerPayload,
    private val pager: DiscoverBannerPager,
    private val callbacks: DiscoverBannerSection,
    private val banners: DiscoverEntryBanners,
) : (Int) -> Unit {
    override fun invoke(selectedPage: Int) {
        savedState["selectedPage"] = selectedPage
        pager.apply {
            callbacks.onPageChanged(selectedPage % banners.banners.size, banners.banners[selectedPage % banners.banners.size].bannerId)
        }
    }
}
