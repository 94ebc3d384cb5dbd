package app.usecase

import app.data.PagingApi

class CardUseCase(private val cardRepository: PagingApi) : LoadMoreUseCase() {

    override fun observe(param: Unit): Jy.h_2<BaseList<FeedActivityWrapper>> {
        return cardRepository.pagingNext()
    }

    override fun load(param: Unit, noticeType: Boolean): Jy.b_2 {
        return cardRepository.pagingLoaded(noticeType)
    }
}
