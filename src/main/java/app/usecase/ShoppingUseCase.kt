package app.usecase

import app.data.NotificationApi
import io.reactivex.rxjava3.core.Flowable

class ShoppingUseCase(private val shoppingRepository: NotificationApi) :
    FlowableUseCase<Unit, Any> {

    override fun buildFlowable(param: Unit): Flowable<out Any> =
            shoppingRepository.observeUnreadNotifications()
}
