package co.dalleno.shorts.ui.listplay.webcallback.fragment

import androidx.fragment.app.viewModels
import app.feed.argument.ArgumentStore
import javax.inject.Inject
import app.shorts.listplay.ShortsListPlayViewModel
import app.viewmodel2.ViewModelFactoryProducer
import webcallback.WebCallbackShortsListPlayViewModel

class WebCallbackShortsListPlayFragment
    : Hilt_WebCallbackShortsListPlayFragment() {

    @Inject
    lateinit var viewModelFactory: ArgumentStore

    @Inject
    lateinit var assistedFactory: WebCallbackShortsListPlayViewModel.Factory

    // The view model is created lazily on first access, so both injected fields must be set before
    // anything reads it.
    private val viewModel: WebCallbackShortsListPlayViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            // The factory builds the view model from stored arguments; requireAs casts them to the
            // type the assisted factory expects.
            viewModelFactory.createFactory { args ->
                assistedFactory.create(args.requireAs())
            }
        },
    )

    override fun getViewModel(): ShortsListPlayViewModel {
        return viewModel
    }
}
