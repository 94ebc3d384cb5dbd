/*
 * Runs hashtag-filtered shorts playback on top of ShortsListPlayViewModel, with a paging source
 * built from the hashtag and an optional starting item. On creation it may queue one request to
 * open a product dialog, which is read through state.
 */
package shorts.hashtag

import androidx.lifecycle.SavedStateHandle
import app.analytics2.GripLogger
import app.neterror.ErrorMessageConverter
import app.shorts.dialog.ShortsDialogEvent
import app.shorts.listplay.ShortsListPlayViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.util.orFalse
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import savedstate.setInitialValue
import shorts.usecase.HashtagShortsPagingUseCase
import shorts.usecase.ShortsKeyDomain

class ShortsHashtagViewModel @AssistedInject constructor(
    shortsPagingUseCase: HashtagShortsPagingUseCase.HashtagShortsFactory,
    errorMessageConverter: ErrorMessageConverter,
    gripLogger: GripLogger,
    @Assisted savedStateHandle: SavedStateHandle,
    @Assisted shortsKeyDomain: ShortsKeyDomain?,
    @Assisted hashtag: String,
    @Assisted openProduct: Boolean,
) : ShortsListPlayViewModel(
    shortsPagingUseCase = shortsPagingUseCase.create(hashtag),
    errorMessageConverter = errorMessageConverter,
    gripLogger = gripLogger,
    initialItem = shortsKeyDomain,
) {

    /**
     * Conflated, so it holds at most one undelivered event, a newer event replaces an older one,
     * and trySend in init does not suspend.
     */
    private val eventChannel = Channel<ShortsDialogEvent>(Channel.CONFLATED)
    /**
     * receiveAsFlow hands each event to only one collector, so the dialog request is consumed
     * once.
     */
    val state = eventChannel.receiveAsFlow()

    init {
        savedStateHandle.setInitialValue("OPEN_PRODUCT", openProduct)

        // 바로 장터 상품팝업 상태일 때
        if (savedStateHandle.get<Boolean>("OPEN_PRODUCT").orFalse() && shortsKeyDomain != null) {
            // The flag is cleared before sending, so the saved state no longer asks for the
            // dialog.
            savedStateHandle["OPEN_PRODUCT"] = false
            eventChannel.trySend(ShortsDialogEvent.ShowProductDialog(shortsKeyDomain.shortsId))
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(
            savedStateHandle: SavedStateHandle,
            shortsKeyDomain: ShortsKeyDomain?,
            hashtag: String,
            openProduct: Boolean,
        ): ShortsHashtagViewModel
    }

}
