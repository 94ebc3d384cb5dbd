package app.usecase

import app.data.ContentFeedApi

class WebFetcher(private val webRepository: ContentFeedApi) : SingleUseCase<Unit> {

    override fun invoke(param: Any?): Jy.A_2<*> {
        return execute((param as Unit))
    }

    override fun execute(param: Unit): Jy.A_2<FeedActivitiesWrapper> {
        return webRepository.fetchFeedState()
    }

}
