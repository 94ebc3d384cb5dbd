package co.dalleno.shorts.ui.listplay.history.view.fragment

import androidx.fragment.app.viewModels
import co.dalleno.shorts.ui.listplay.base.view.fragment.ShortsListPlayFragment
import app.feed.argument.ArgumentStore
import shorts.usecase.ShortsKeyDomain
import dagger.hilt.android.AndroidEntryPoint
import app.shorts.history2.ShortsHistoryViewModel
import javax.inject.Inject
import app.shorts.listplay.ShortsListPlayViewModel
import product.dialog.ProductDialogLauncher
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class ShortsHistoryListPlayFragment : Hilt_ShortsHistoryListPlayFragment() {
    @Inject
    lateinit var viewModelFactory: ShortsHistoryViewModel.Factory

    @Inject
    lateinit var eventSink: ProductDialogLauncher

    @Inject
    lateinit var navigationArgument: ArgumentStore

    /**
     * The factory is given the stored history entry the route's navId names (an empty key when
     * none is stored, as R8 `LazyProvider` 8 builds it), and the instance is cached by viewModels,
     * so create runs only once per fragment scope, not on every access.
     */
    private val viewModel: ShortsHistoryViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            val domain = navigationArgument.getShortsHistoryListPlay(arguments?.getLong("navId") ?: 0L)
            viewModelFactory.create(ShortsKeyDomain(domain?.initialShortsId ?: "", domain?.coverUrl ?: ""))
        },
    )

    /**
     * The base class drives list playback through this instance.
     */
    override val listPlayViewModel: ShortsListPlayViewModel
        get() = viewModel
}
