package app.usecase

import app.data.SubscriptionApi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

/**
 * ContentStreamUseCase2 - 콘텐츠 스트림 조회를 위한 UseCase.
 */
class ContentStreamUseCase2(
    private val contentRepository: SubscriptionApi,
    private val contentSeq: Long
) : LoadMoreUseCase<Unit, Any>() {

    /**
     * The content sequence is fixed at construction; isRefresh tells the repository whether to
     * reload or page further.
     */
    override fun fetch(param: Unit, isRefresh: Boolean): Completable {
        return contentRepository.fetchSubscriptionFlagById(contentSeq, isRefresh)
    }

    override fun observe(param: Unit): Flowable<List<Any>> {
        // The identity map only widens the list element type to Any.
        return contentRepository.observeSubscriptionPrice(contentSeq)
            .map { response -> response }
    }
}
