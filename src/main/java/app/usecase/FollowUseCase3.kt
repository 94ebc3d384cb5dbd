/*
 * Calls fetchDeviceWithReferrer with a user id and referrer, then logs a follow marketing event
 * for that user once the call completes.
 */
package app.usecase

import app.analytics.MarketingLogger
import app.data.DeviceApi
import io.reactivex.rxjava3.core.Completable
import show.grip.domain.model.Referrer

class FollowUseCase3(
        private val followRepository: DeviceApi,
        val marketingEventLogger: MarketingLogger
) : CompletableUseCase<FollowUseCase3.Param> {

    data class Param(
            val userId: String,
            val referrer: Referrer
    )

    /**
     * The follow event is tied to doOnComplete, so an error from the repository call logs nothing.
     */
    override fun execute(param: Param): Completable = followRepository.fetchDeviceWithReferrer(param.userId, param.referrer)
            .doOnComplete { marketingEventLogger.logFollow(param.userId) }
}

// EOF
