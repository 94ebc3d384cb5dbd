/*
 * Maps a content ID string to a Single of ContentKeyWithCover by delegating straight to the
 * subscription API's observeSubscriptionTier, with no transformation.
 */
package app.usecase

import app.data.SubscriptionApi
import io.reactivex.rxjava3.core.Single
import show.grip.domain.model.ContentKeyWithCover

/**
 * ContentFetchUseCase - 콘텐츠 조회를 위한 UseCase.
 */
class ContentFetchUseCase(
    private val contentRepository: SubscriptionApi
) : SingleUseCase<String, ContentKeyWithCover> {

    override fun execute(contentId: String): Single<ContentKeyWithCover> {
        return contentRepository.observeSubscriptionTier(contentId)
    }
}
