package app.usecase

import io.reactivex.rxjava3.core.Completable
import app.analytics.MarketingLogger
import app.analytics.PagingType
import app.data.TermsApi
import show.grip.domain.model.UserEntry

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
        // The repository saves the page without handing its ids back, so the first page's user ids
        // for the search log are read from the saved list.
        return userRepository.observeTermsState(param.query, refresh)
            .andThen(userRepository.fetchTermsState(param.query).firstOrError())
            .doOnSuccess { users ->
                if (param.pagingType == PagingType.INITIAL) {
                    marketingEventLogger.logUserSearch(param.query, (users as List<UserEntry>).map { it.userId })
                }
            }
            .ignoreElement()
    }
}
