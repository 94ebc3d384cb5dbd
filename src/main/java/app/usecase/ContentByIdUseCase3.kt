package app.usecase

import app.data.SubscriptionApi
import io.reactivex.rxjava3.core.Flowable

class ContentByIdUseCase3(private val contentRepository: SubscriptionApi) :
    FlowableUseCase<Long, Any> {

    override fun buildFlowable(contentId: Long): Flowable<out Any> =
        contentRepository.fetchSubscriptionPlan(contentId)

}
