package app.usecase

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import app.data.PagingApi

class CardUseCase(private val cardRepository: PagingApi) : LoadMoreUseCase() {

    override fun observe(param: Unit): Flowable<BaseList<FeedActivityWrapper>> {
        return cardRepository.pagingNext()
    }

    override fun load(param: Unit, noticeType: Boolean): Completable {
        return cardRepository.pagingLoaded(noticeType)
    }
}
