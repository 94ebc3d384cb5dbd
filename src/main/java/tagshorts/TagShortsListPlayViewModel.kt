package tagshorts

import app.analytics2.GripLogger
import app.convert.orZero
import app.model5.TagShortsListPlayDomain
import app.neterror.ErrorMessageConverter
import app.shorts.listplay.ShortsListPlayViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import product2.ProductEffect
import shorts.usecase.ShortsKeyDomain
import shorts.usecase.TagShortsPagingUseCase

/**
 * The shorts of one tag played as a list (TagShortsListPlayFragment): the stored tap of the tag
 * shorts list (or the shorts-by-tag link) names the tag, the shorts to start with and whether its
 * product dialog opens at once.
 */
class TagShortsListPlayViewModel(
    tagShortsPagingFactory: TagShortsPagingUseCase.TagShortsPagingFactory,
    errorMessageConverter: ErrorMessageConverter,
    gripLogger: GripLogger,
    domain: TagShortsListPlayDomain?,
) : ShortsListPlayViewModel(
    shortsPagingUseCase = tagShortsPagingFactory.create(domain?.tagSeq.orZero()),
    errorMessageConverter = errorMessageConverter,
    gripLogger = gripLogger,
    initialItem = domain?.initialShortsId?.let { ShortsKeyDomain(it, domain.coverUrl.orEmpty()) },
) {

    /**
     * Conflated, so the dialog request sent during init waits for the screen's collector.
     */
    private val eventChannel = Channel<ProductEffect>(Channel.CONFLATED)
    val uiEvent = eventChannel.receiveAsFlow()

    init {
        // Opened from a shorts' product (as the hashtag list-play does): its product dialog opens at once.
        val initialShortsId = domain?.initialShortsId
        if (domain?.openProduct == true && initialShortsId != null) {
            eventChannel.trySend(ProductEffect.ShowProductDialog(initialShortsId))
        }
    }

    interface TagShortsListPlayViewModelFactory {
        fun create(domain: TagShortsListPlayDomain?): TagShortsListPlayViewModel
    }
}
