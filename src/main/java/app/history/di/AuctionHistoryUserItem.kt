package app.history.di

import app.model4.ItemState
import adapter.BindingModelListAdapter
import show.grip.domain.model.Game

class AuctionHistoryUserItem(
    val user: Game.Auction.User,
    val highlighted: Boolean,
    priceText: String
) : BindingModelListAdapter.BindingModel {

    val priceText: CharSequence = priceText
    /**
     * The stable id is the user's hash, so two users with equal hashes share an id.
     */
    private val userId: Any = user.hashCode()
    private val model = AuctionHistoryUserItemDetail()

    override fun getModel() = model
    override fun getStableId() = userId

    inner class AuctionHistoryUserItemDetail : ItemState {

        override val label = priceText
        /**
         * A missing nickname shows as empty text instead of null.
         */
        override val subtitle = user.nickname ?: ""
        override val iconName = user.icon
        override val isEnabled = highlighted
    }
}
