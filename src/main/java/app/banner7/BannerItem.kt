/*
 * Wraps one banner with its list position and click callback as a binding model; its stable id is
 * the banner id.
 */
package app.banner7

import adapter.BindingModelListAdapter
import recommend.domain.RecommendedBannerDomain

class BannerItem(
    val position: Int,
    val banner: RecommendedBannerDomain,
    val onBannerClicked: (banner: RecommendedBannerDomain, position: Int) -> Unit
) : BindingModelListAdapter.BindingModel<Any> {

    override val stableId = banner.bannerId

    private val model = BannerItemModel(this)
    override fun getModel() = model
}
