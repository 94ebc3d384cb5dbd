/*
 * Ignores its Unit param and returns observeUnreadNotifications from the repository as an untyped
 * Flowable.
 */
package app.usecase

import app.data.NotificationApi
import io.reactivex.rxjava3.core.Flowable

class ShoppingUseCase(private val shoppingRepository: NotificationApi) :
    ObservableUseCase<Unit, Any> {

    override fun execute(param: Unit): Flowable<Any> =
            shoppingRepository.observeUnreadNotifications()
}
