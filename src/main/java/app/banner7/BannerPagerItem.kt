/*
 * Binding model for the whole banner carousel: it builds one BannerCarouselState from itself and
 * returns it as its model, under a fixed stable id.
 */
package app.banner7

import adapter.BindingModelListAdapter
import recommend.domain.RecommendedBannerDomain

class BannerPagerItem(
    val banners: List<RecommendedBannerDomain>,
    val onBannerClicked: (banner: RecommendedBannerDomain, position: Int) -> Unit,
    val onPageSelected: (position: Int) -> Unit
) : BindingModelListAdapter.BindingModel<Any> {

    val adapter: BannerCarouselState = BannerCarouselState(this)

    override val stableId: Any = "RecommendedBanner"

    override fun getModel(): Any = adapter
}
