/*
 * Builds a shorts list-play view model that pages through CalviRaPagingUseCase for one owner id
 * and uses the given shorts key as the initial item. The assisted factory supplies these two
 * runtime values, and the error converter and logger are injected.
 */
package calvira

import app.analytics2.GripLogger
import app.neterror.ErrorMessageConverter
import app.shorts.listplay.ShortsListPlayViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import shorts.usecase.ShortsKeyDomain
import shorts.usecase.CalviRaPagingUseCase

class CalviRaViewModel @AssistedInject constructor(
    calviRaPagingUseCase: CalviRaPagingUseCase.Factory,
    errorMessageConverter: ErrorMessageConverter,
    gripLogger: GripLogger,
    @Assisted shortsOwnerId: String,
    @Assisted shortsKey: ShortsKeyDomain?,
) : ShortsListPlayViewModel(
    shortsPagingUseCase = calviRaPagingUseCase.create(shortsOwnerId),
    errorMessageConverter = errorMessageConverter,
    gripLogger = gripLogger,
    initialItem = shortsKey,
) {
    @AssistedFactory
    interface CalviRaViewModelFactory {
        fun create(
            shortsOwnerId: String,
            shortsKeyDomain: ShortsKeyDomain?,
        ): CalviRaViewModel
    }
}
