/*
 * Runs the playlist lookup and the product coupon fetch for one clip id in parallel, then logs a
 * content event once both finish.
 */
package app.usecase

import app.analytics2.GripLogger
import app.data.PlaylistQueryApi
import app.data.ProductRepository
import io.reactivex.rxjava3.core.Completable

class ClipRemovalUseCase(
    private val clipRepository: PlaylistQueryApi,
    private val productRepository: ProductRepository,
    private val gripLogger: GripLogger
): CompletableUseCase<String> {

    override fun execute(clipId: String): Completable {
        // mergeArray subscribes to both at once and completes only after both complete. If either
        // errors, the merge errors and the log is skipped.
        return Completable.mergeArray(
            clipRepository.observePlaylistByKey(clipId),
            productRepository.fetchProductCoupon(clipId)
        ).doOnComplete {
            // Logged as a VOD join with the clip id after both complete.
            gripLogger.logContentEvent("join_vod", clipId)
        }
    }
}
