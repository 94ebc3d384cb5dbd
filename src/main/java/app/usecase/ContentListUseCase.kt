package app.usecase

import app.analytics.MarketingLogger
import app.analytics.PagingType
import app.callbacks3.TaggedInvoker
import app.data.SubscriptionApi
import app.beltefen.enroll.FunctionAdapter
import io.reactivex.rxjava3.core.Completable

class ContentListUseCase(
    private val contentRepository: SubscriptionApi,
    val marketingEventLogger: MarketingLogger
) :
    CompletableUseCase<ContentListUseCase.Param> {

    data class Param(val query: String, val pagingType: PagingType)

    override fun execute(param: Param): Completable {
        val reload = when (param.pagingType) {
            PagingType.INITIAL, PagingType.REFRESH -> true
            else -> false
        }

        return contentRepository.observeSubscriptionState(param.query, reload)
            .flatMap(FunctionAdapter(9, TaggedInvoker(4, param, this)))
            .ignoreElement()
    }
}
