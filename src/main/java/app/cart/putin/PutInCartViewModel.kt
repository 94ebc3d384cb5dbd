package app.cart.putin

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.common2.EventUtils
import app.mission.push.appContext
import app.ui.contract.CallState
import app.viewmodel2.BaseViewModel
import co.dalleno.common.type.GameType
import livedata.SingleLiveEvent as ObservableValue
import show.grip.R
import show.grip.domain.model.PutInCart

class PutInCartViewModel(
    application: Application,
    val putInCart: PutInCart,
) : BaseViewModel(application) {

    val cartEvents = ObservableValue<Any>()
    val purchaseEvents = ObservableValue<Any>()

    val uiState = PutInCartViewState()

    /**
     * The view state is an inner class so it can read putInCart and the context of the enclosing
     * model, and its values are fixed when it is built.
     */
    inner class PutInCartViewState : CallState {
        private val callStatusLiveData = MutableLiveData(putInCart.imageUrl)

        private val muteLiveData = MutableLiveData(putInCart.name)

        // Game type label, a space, then a fixed suffix label
        private val speakerLiveData = MutableLiveData(
            buildString {
                // An unknown game type contributes an empty label, which leaves the text starting
                // with a space before the suffix.
                if (putInCart.gameType == GameType.HANDS_UP) {
                    append(appContext().getString(R.string.game_hands_up))
                } else if (putInCart.gameType == GameType.DRAW) {
                    append(appContext().getString(R.string.game_draw))
                } else if (putInCart.gameType == GameType.AUCTION) {
                    append(appContext().getString(R.string.game_auction))
                } else {
                    append("")
                }
                append(" ")
                append(appContext().getString(R.string.admin_coin_diamond))
            },
        )

        // End-time label, a space, then the end-at value of putInCart as it stands.
        private val transferLiveData = MutableLiveData(buildString {
            append(appContext().getString(R.string.bid_endtime))
            append(" ")
            append(putInCart.endAtType)
        })

        private val holdLiveData = MutableLiveData(putInCart.price)

        // The buy tap emits purchaseEvents and then cartEvents on this model.
        private val callFlow = { EventUtils.emit(purchaseEvents); EventUtils.emit(cartEvents) }

        // The close tap emits only cartEvents.
        private val videoFlow = { EventUtils.emit(cartEvents) }

        // The binding reads the state through the interface's getters.
        override fun getCallStatusLiveData() = callStatusLiveData
        override fun getMuteLiveData() = muteLiveData
        override fun getSpeakerLiveData() = speakerLiveData
        override fun getTransferLiveData() = transferLiveData
        override fun getHoldLiveData() = holdLiveData
        override fun getCallFlow() = callFlow
        override fun getVideoFlow() = videoFlow

    }

    /** Builds the model for the item put in the cart, with the application the injector holds. */
    fun interface Factory {
        fun create(putInCart: PutInCart): PutInCartViewModel
    }
}
