package app.itemclick

import adapter.BindingModelListAdapter.BindingModel
import app.model7.BannerEntry
import show.grip.domain.model.BannerKey

class BannerItem(
    val bannerEntry: BannerEntry,
    val onBannerClick: (bannerModal: BannerEntry) -> Unit
) : BindingModel {

    val bannerKey: BannerKey = bannerEntry.key

    /**
     * Stable id is the banner key, matching the de-duplication key used by
     * HorizontalBannersSection.
     */
    override fun getStableId(): Any = bannerKey

    /**
     * Same single instance reference.
     */
    private val bannerHolder: ItemClickHandler = ItemClickHandler(bannerItem = this)

    /**
     * Returns the one handler created at construction rather than a new one per read.
     */
    override val model: Any
        get() = bannerHolder

}
