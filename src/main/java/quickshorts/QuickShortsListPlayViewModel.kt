package quickshorts

import app.analytics2.GripLogger
import app.neterror.ErrorMessageConverter
import app.shorts.listplay.ShortsListPlayViewModel
import shorts.usecase.QuickShortsPagingUseCase
import shorts.usecase.ShortsKeyDomain

/**
 * The quick shorts played as a list (QuickShortsListPlayFragment, the shorts link): the linked shorts first, then the
 * quick shorts pages.
 */
class QuickShortsListPlayViewModel(
    quickShortsPagingUseCase: QuickShortsPagingUseCase,
    errorMessageConverter: ErrorMessageConverter,
    gripLogger: GripLogger,
    initialItem: ShortsKeyDomain?,
) : ShortsListPlayViewModel(
    shortsPagingUseCase = quickShortsPagingUseCase,
    errorMessageConverter = errorMessageConverter,
    gripLogger = gripLogger,
    initialItem = initialItem,
) {
    interface QuickShortsListPlayViewModelFactory {
        fun create(initialItem: ShortsKeyDomain?): QuickShortsListPlayViewModel
    }
}
