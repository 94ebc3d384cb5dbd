package app.cart.putin

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.ui.contract.CallState
import app.viewmodel2.BaseViewModel
import co.dalleno.common.type.GameType
import androidx.lifecycle.MediatorLiveData as ObservableValue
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
        override val callStatusLiveData = MutableLiveData(putInCart.imageUrl)

        override val muteLiveData = MutableLiveData(putInCart.name)

        // Game type label, a space, then a fixed suffix label
        override val speakerLiveData = MutableLiveData(
            buildString {
                // An unknown game type contributes an empty label, which leaves the text starting
                // with a space before the suffix.
                if (putInCart.gameType == GameType.HANDS_UP) {
                    append(appContext().getString(R.string.assets_hands_up))
                } else if (putInCart.gameType == GameType.DRAW) {
                    append(appContext().getString(R.string.assets_draw))
                } else if (putInCart.gameType == GameType.AUCTION) {
                    append(appContext().getString(R.string.assets_auction))
                } else {
                    append("")
                }
                append(" ")
                append(appContext().getString(R.string.admin_coin_diamond))
            },
        )

        // End-time label, a space, then the end-at value of putInCart as it stands.
        override val videoFlow = MutableLiveData(buildString {
            append(appContext().getString(R.string.bid_endtime))
            append(" ")
            append(putInCart.endAtType)
        })

        override val holdLiveData = MutableLiveData(putInCart.price)

        // With kind 0, the callback emits purchaseEvents and then cartEvents on this model.
        override val callFlow = ForwardingCallback(this@PutInCartViewModel, 0)

        // With kind 0, the callback emits only cartEvents.
        override val transferLiveData = DispatchingCallback(this@PutInCartViewModel, 0)

    }

}
