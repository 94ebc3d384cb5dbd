/*
 * Streams the repository's group-purchase data for a live id, widened to Any by an identity map.
 */
package app.usecase

import app.data.UserRepository
import io.reactivex.rxjava3.core.Flowable

class LiveUseCase2(private val liveRepository: UserRepository) :
    ObservableUseCase<String, Any> {
    override fun execute(liveId: String): Flowable<Any> = liveRepository.fetchGroupPurchase(liveId).map<Any> { it }
}
