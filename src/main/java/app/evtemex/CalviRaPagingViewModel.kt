/*
 * Hooks the quick shorts paging use case, error converter and logger into the shared shorts
 * list-play view model, passing each unchanged to its constructor.
 */
package app.evtemex

import app.analytics2.GripLogger
import app.neterror.ErrorMessageConverter
import app.shorts.listplay.ShortsListPlayViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import shorts.usecase.QuickShortsPagingUseCase
import shorts.usecase.ShortsKeyDomain

class CalviRaPagingViewModel @AssistedInject constructor(
    calviRaPagingUseCase: QuickShortsPagingUseCase,
    errorMessageConverter: ErrorMessageConverter,
    gripLogger: GripLogger,
    @Assisted shortsKey: ShortsKeyDomain?,
) : ShortsListPlayViewModel(
    calviRaPagingUseCase,
    errorMessageConverter,
    gripLogger,
    shortsKey,
) {
    /**
     * Callers supply the possibly null shorts key when creating the view model, while the
     * injection graph supplies the other dependencies.
     */
    @AssistedFactory
    interface Factory {
        fun create(shortsKey: ShortsKeyDomain?): CalviRaPagingViewModel
    }
}
