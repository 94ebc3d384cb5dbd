package app.discover.ranking

import adapter.BindingModelListAdapter.BindingModel
import app.model7.ProductEntry
import info.InfoModel

/**
 * A product of a Discover ranking: rank, image, name, price and seller; a tap calls [onClick]. Its model is what the
 * ranking's product card (CardItemBinding) binds.
 */
class RankingProductItem(
    val rank: Int,
    val entry: ProductEntry,
    val onClick: () -> Unit,
) : BindingModel<InfoModel> {

    private val card = object : InfoModel {
        override fun getIconUrl(): String = entry.imageUrl

        override fun getStatus(): String = rank.toString()

        override fun getSubtitle(): String = entry.discountRate.orEmpty()

        override fun getTitle(): String = entry.name

        override fun getThumbnailLevel(): Int = rank

        override fun getPrice(): String = entry.price

        override fun isSubtitleVisible(): Boolean = !entry.discountRate.isNullOrBlank()

        override fun getDate(): String = ""

        override fun getName(): String = entry.userName.orEmpty()

        override fun isInfoVisible(): Boolean = true

        override fun onClick() = this@RankingProductItem.onClick()
    }

    override fun getModel(): InfoModel = card

    override val stableId: Any get() = entry.productId
}
