package app.usecase

import io.reactivex.rxjava3.core.Single
import app.data.ContentFeedApi

class WebFetcher(private val webRepository: ContentFeedApi) : SingleUseCase<Unit> {

    override fun invoke(param: Any?): Single<*> {
        return execute((param as Unit))
    }

    override fun execute(param: Unit): Single<FeedActivitiesWrapper> {
        return webRepository.fetchFeedState()
    }

}
