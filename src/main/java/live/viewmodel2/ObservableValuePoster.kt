/*
 * Posts each boolean to the mediator through postValue, so callers need not be on the main thread.
 */
package live.viewmodel2

import androidx.lifecycle.MediatorLiveData as ObservableValue

class ObservableValuePoster(private val receiver: ObservableValue<Boolean>) : Function1<Boolean,Unit> {

    override fun invoke(data: Boolean) {
        receiver.postValue(data)
    }
}
