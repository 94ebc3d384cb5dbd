/*
 * Streams a Boolean for the given userId, taken straight from contentMetaCache in ContentMetaApi.
 */
package app.usecase

import app.data.ContentMetaApi
import io.reactivex.rxjava3.core.Flowable

class IsBlocked(
    private val blockRepository: ContentMetaApi
) : ObservableUseCase<String, Boolean> {
    override fun execute(userId: String): Flowable<Boolean> =
        blockRepository.contentMetaCache(userId)
}
