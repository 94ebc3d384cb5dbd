/*
 * Gives the shorts list-play screen a history-backed data source. It passes the history paging use
 * case, error converter and logger to ShortsListPlayViewModel, and uses the assisted shorts key as
 * the initial item.
 */
package app.shorts.history2

import app.analytics2.GripLogger
import app.neterror.ErrorMessageConverter
import app.shorts.listplay.ShortsListPlayViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import shorts.usecase.ShortsHistoryPagingUseCase
import shorts.usecase.ShortsKeyDomain

class ShortsHistoryViewModel @AssistedInject constructor(
    shortsHistoryPagingUseCase: ShortsHistoryPagingUseCase,
    errorMessageConverter: ErrorMessageConverter,
    gripLogger: GripLogger,
    @Assisted
    initShortsKey: ShortsKeyDomain,
) : ShortsListPlayViewModel(
    shortsPagingUseCase = shortsHistoryPagingUseCase,
    errorMessageConverter = errorMessageConverter,
    gripLogger = gripLogger,
    initialItem = initShortsKey
) {

    /**
     * Dagger supplies the injected dependencies, so callers provide only the starting shorts key
     * through create.
     */
    @AssistedFactory
    interface Factory {
        fun create(shortsKey: ShortsKeyDomain): ShortsHistoryViewModel
    }

}
