/*
 * Takes no input and returns the repository's notification fetch as a Completable, passing its
 * errors through unchanged.
 */
package app.usecase

import app.data.NotificationApi
import io.reactivex.rxjava3.core.Completable

class ShoppingUseCase2(private val shoppingRepository: NotificationApi) :
    CompletableUseCase<Unit> {
    override fun execute(param: Unit): Completable = shoppingRepository.fetchNotifications()
}
