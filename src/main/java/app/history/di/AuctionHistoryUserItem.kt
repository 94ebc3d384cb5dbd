package app.history.di

import app.model4.ItemState
import adapter.BindingModelListAdapter
import show.grip.domain.model.Game

class AuctionHistoryUserItem(
    val user: Game.Auction.User,
    val highlighted: Boolean,
    priceText: String
) : BindingModelListAdapter.BindingModel<ItemState> {

    val priceText: CharSequence = priceText
    /**
     * The stable id is the user's hash, so two users with equal hashes share an id.
     */
    private val userId: Any = user.hashCode()
    private val model = AuctionHistoryUserItemDetail()

    override fun getModel() = model
    override val stableId: Any get() = userId

    inner class AuctionHistoryUserItemDetail : ItemState {

        // AvatarItemBinding loads the label into the image, shows the icon name as the name and the
        // subtitle under it (activated for the highest bid).
        override fun getLabel(): CharSequence = user.profileImageUrl.orEmpty()
        override fun getSubtitle(): String = priceText.toString()
        /**
         * A missing nickname shows as empty text instead of null.
         */
        override fun getIconName(): String = user.nickname ?: ""
        override fun isEnabled() = highlighted
    }
}
