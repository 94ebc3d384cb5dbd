/*
 * Wraps one banner entry as a list binding model, keyed by the banner's key, whose model is a
 * single handler built from this item.
 */
package app.itemclick

import adapter.BindingModelListAdapter.BindingModel
import app.model7.BannerEntry
import show.grip.domain.model.BannerKey

class BannerItem(
    val bannerEntry: BannerEntry,
    val onBannerClick: (bannerModal: BannerEntry) -> Unit
) : BindingModel<ItemClickHandler> {

    /**
     * Also the dedup key in HorizontalBannersSection, so entries sharing a key keep only the
     * first.
     */
    val bannerKey: BannerKey = bannerEntry.key

    override val stableId: Any get() = bannerKey

    /**
     * Same single instance reference.
     */
    private val bannerHolder: ItemClickHandler = ItemClickHandler(this)

    override fun getModel() = bannerHolder

}
