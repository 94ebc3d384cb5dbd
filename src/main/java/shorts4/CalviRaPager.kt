/*
 * A ShortsListPlayViewModel whose paging use case is built from a fixed list of shorts ids through
 * IdListShortsPagingUseCase.Factory. The other dependencies are passed straight to the parent
 * class.
 */
package shorts4

import app.analytics2.GripLogger
import app.neterror.ErrorMessageConverter
import app.shorts.listplay.ShortsListPlayViewModel
import shorts.usecase.IdListShortsPagingUseCase
import shorts.usecase.ShortsKeyDomain

class CalviRaPager(
    calviRaPagingUseCaseFactory: IdListShortsPagingUseCase.Factory,
    errorMessageConverter: ErrorMessageConverter,
    gripLogger: GripLogger,
    shortsKeyDomain: ShortsKeyDomain?,
    shortsIdList: List<String>
) : ShortsListPlayViewModel(
    calviRaPagingUseCaseFactory.create(shortsIdList),
    errorMessageConverter,
    gripLogger,
    shortsKeyDomain,
) {
    /**
     * Creates pagers for a key and id list. Here the key is non-null, while the constructor also
     * accepts null.
     */
    interface Factory {
        fun create(
            shortsKeyDomain: ShortsKeyDomain,
            shortsIdList: List<String>,
        ): CalviRaPager
    }
}
