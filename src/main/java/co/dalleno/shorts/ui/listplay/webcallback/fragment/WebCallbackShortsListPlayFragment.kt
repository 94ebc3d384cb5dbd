/*
 * Builds this fragment's list-play view model from an entry stored under the fragment's "navId"
 * argument. The injected ArgumentStore is read through its repository only when the view model is
 * first requested. The assisted factory then turns the entry's starting shorts id and id list into
 * the view model, which the base class reads through listPlayViewModel.
 */
package co.dalleno.shorts.ui.listplay.webcallback.fragment

import androidx.fragment.app.viewModels
import app.feed.argument.ArgumentStore
import javax.inject.Inject
import app.shorts.listplay.ShortsListPlayViewModel
import app.viewmodel2.ViewModelFactoryProducer
import app.convert.orZero
import app.model6.PlaybackEntity
import shorts.usecase.ShortsKeyDomain
import shorts4.CalviRaPager as WebCallbackShortsListPlayViewModel

class WebCallbackShortsListPlayFragment
    : Hilt_WebCallbackShortsListPlayFragment() {

    @Inject
    lateinit var viewModelFactory: ArgumentStore

    @Inject
    lateinit var assistedFactory: WebCallbackShortsListPlayViewModel.Factory

    // The view model is created lazily, so the arguments must be set before first access; a
    // missing "navId" becomes 0 via orZero.
    private val viewModel: WebCallbackShortsListPlayViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            // The entry stored under the route's navId names the shorts to start with and the list
            // to play (as R8 LazyInitializer 0 reads it).
            val arg = viewModelFactory.getWebCallbackShortsListPlayArgument.repository
                .findEntity(arguments?.getLong("navId").orZero()) as? PlaybackEntity.WebCallbackShortsListPlayEntity
            // If no entry is found or it has another type, arg is null and the view model gets an
            // empty starting id and an empty list.
            assistedFactory.create(ShortsKeyDomain(arg?.initialShortsId.orEmpty(), ""), arg?.shortsIdList.orEmpty())
        },
    )

    // The base class reads the view model through this property, so reading it is what creates the
    // view model.
    override val listPlayViewModel: ShortsListPlayViewModel
        get() = viewModel
}
