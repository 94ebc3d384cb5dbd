package app.usecase

import app.analytics.MarketingLogger
import app.analytics.PagingType
import app.data.ContentApi
import app.rentenix.viewmodel.PredicateFunctionAdapter
import io.reactivex.rxjava3.core.Completable
import ui.rx.MixedLambda

/**
 * 이용후기 불러오기
 */
class ReviewPagingUseCase(
    private val reviewRepository: ContentApi,
    private val marketingEventLogger: MarketingLogger
) : CompletableUseCase<ReviewPagingUseCase.Param> {

    override fun execute(param: Param): Completable =
            reviewRepository.fetchContentStream(
                    param.query,
                    param.pagingType == PagingType.INITIAL || param.pagingType == PagingType.REFRESH
            )
                    .filter(PredicateFunctionAdapter(13, MixedLambda(1, param, this)))
                    .ignoreElement()

    data class Param(val query: String, val pagingType: PagingType)
}
