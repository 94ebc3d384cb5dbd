package app.usecase

import app.analytics2.GripLogger
import app.data.ProductRepository
import app.data.UserRepository
import device.DeviceInfo
import io.reactivex.rxjava3.core.Completable

/**
 * 라이브와 상품 요청을 함께 실행하고, 모두 완료되면 로그를 남기는 사용 케이스
 */
class LiveProductUnlinkUseCase(
    val liveRepository: UserRepository,
    val productRepository: ProductRepository,
    val device: DeviceInfo,
    val gripLogger: GripLogger
) : CompletableUseCase<String> {

    /**
     * @param liveId 라이브 아이디
     */
    override fun execute(liveId: String): Completable {
        // The device id is read once, when execute is called, not when the Completable is subscribed.
        val deviceId = device.identifier().id
        // Both requests run at the same time; if either fails, the whole Completable fails.
        return liveRepository.updateUserPassword(liveId, deviceId)
            .mergeWith(productRepository.fetchProductCoupon(liveId))
            .doOnComplete {
                // Logging happens only after both requests complete successfully.
                gripLogger.logContentEvent("join_live", liveId)
            }
    }
}
