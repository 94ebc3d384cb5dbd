/*
 * Passes the notification API's observeNotifications Flowable of Long values through as a
 * parameterless ObservableUseCase, with no transformation.
 */
package app.usecase

import app.data.NotificationApi
import io.reactivex.rxjava3.core.Flowable

class GetShoppingCountUseCase(
    private val shoppingRepository: NotificationApi
) : ObservableUseCase<Unit, Long> {
    override fun execute(param: Unit): Flowable<Long> {
        return shoppingRepository.observeNotifications()
    }
}
