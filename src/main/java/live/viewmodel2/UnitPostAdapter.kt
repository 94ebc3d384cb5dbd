/*
 * Posts each Unit it receives to subscriptionRefreshTicket, so observers get a new value even
 * though the payload never changes.
 */
package live.viewmodel2

import androidx.lifecycle.MediatorLiveData as ObservableValue

class UnitPostAdapter(
    private val subscriptionRefreshTicket: ObservableValue<Unit>
) : suspend (Unit) -> Unit {
    override suspend fun invoke(p1: Unit) {
        subscriptionRefreshTicket.postValue(p1)
    }
}
