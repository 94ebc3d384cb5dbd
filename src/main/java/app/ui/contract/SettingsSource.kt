package app.ui.contract

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jakewharton.rxrelay3.Relay

/**
 * The auction start panel's streams (AuctionStartViewModel.AuctionStartStreams, bound by FormBinding6): Relay
 * members take the panel's events, while LiveData and MutableLiveData members hold current values.
 */
interface SettingsSource {

    val startClicks: Relay<Unit>

    val loadingStates: Relay<Boolean>

    val buttonEnabled: LiveData<Boolean>

    val startPriceText: LiveData<CharSequence>

    val priceInputs: Relay<String>

    val priceRequests: Relay<Unit>

    val priceUnit: LiveData<String>

    val confirmClicks: Relay<Unit>

    val screenState: MutableLiveData<Unit>

    val cancelClicks: Relay<Unit>

    val closeRequests: Relay<Unit>

    val priceHint: LiveData<Boolean>

    /**
     * Called by the panel binding on a touch of the price field; answers whether it is consumed.
     */
    val stateConsumer: (Any?) -> Boolean

    val confirmEnabled: LiveData<Boolean>
}
