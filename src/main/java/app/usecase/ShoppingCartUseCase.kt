/*
 * Returns the Completable from fetchNotificationSettings directly as an expression body; the Unit
 * argument supplies nothing to the call.
 */
package app.usecase

import app.data.NotificationApi
import io.reactivex.rxjava3.core.Completable

class ShoppingCartUseCase(
    private val shoppingRepository: NotificationApi,
) : CompletableUseCase<Unit> {

    override fun execute(param: Unit): Completable =
            shoppingRepository.fetchNotificationSettings()
}
