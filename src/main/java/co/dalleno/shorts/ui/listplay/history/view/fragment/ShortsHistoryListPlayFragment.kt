package co.dalleno.shorts.ui.listplay.history.view.fragment

import androidx.fragment.app.viewModels
import co.dalleno.shorts.ui.listplay.ShortsListPlayFragment
import dagger.hilt.android.AndroidEntryPoint
import app.shorts.history2.ShortsHistoryViewModel
import javax.inject.Inject
import app.shorts.listplay.ShortsListPlayViewModel
import product.dialog.ProductDialogLauncher
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class ShortsHistoryListPlayFragment : ShortsListPlayFragment() {
    @Inject
    lateinit var viewModelFactory: ShortsHistoryViewModel.Factory

    @Inject
    lateinit var eventSink: ProductDialogLauncher

    /**
     * The factory is given the fragment itself, and the instance is cached by viewModels, so
     * create runs only once per fragment scope, not on every access.
     */
    private val viewModel: ShortsHistoryViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer { viewModelFactory.create(this) },
    )

    /**
     * The base class drives list playback through this instance.
     */
    override fun getViewModel(): ShortsListPlayViewModel = viewModel
}
