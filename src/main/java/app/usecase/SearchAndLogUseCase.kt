package app.usecase

import io.reactivex.rxjava3.core.Completable
import app.analytics.MarketingLogger
import app.analytics.PagingType
import app.feed3.MultiKindFunctionAdapter
import app.handlers.GalnoToCallbackHandler
import app.data.TermsApi

class SearchAndLogUseCase(
    private val userRepository: TermsApi,
    private val marketingEventLogger: MarketingLogger
) : CompletableUseCase<SearchAndLogUseCase.Param> {

    data class Param(
        val query: String,
        val pagingType: PagingType
    )

    override fun execute(param: Param): Completable {
        /**
         * Only the INITIAL and REFRESH paging types make the repository refresh; any other type
         * keeps the existing state.
         */
        val refresh =
            param.pagingType == PagingType.INITIAL || param.pagingType == PagingType.REFRESH
        return userRepository.observeTermsState(param.query, refresh)
            .flatMap(
                MultiKindFunctionAdapter(
                    11,
                    GalnoToCallbackHandler(4,param,this)
                )
            )
            .ignoreElement()
    }
}
