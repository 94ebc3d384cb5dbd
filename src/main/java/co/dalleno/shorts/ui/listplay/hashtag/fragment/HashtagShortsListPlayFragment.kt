/*
 * Hashtag shorts list-play screen: it builds its view model from a navigation entry looked up by
 * the "navId" argument and exposes it to the superclass as listPlayViewModel. While the view is at
 * least started, it passes each state emission to a HashTag receiver.
 */
package co.dalleno.shorts.ui.listplay.hashtag.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.feed.argument.ArgumentStore
import dagger.hilt.android.AndroidEntryPoint
import app.factory7.ProductListDialogFactory
import event.HashTag
import shorts.hashtag.ShortsHashtagViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.shorts.listplay.ShortsListPlayViewModel
import product.dialog.ProductDialogLauncher
import app.viewmodel2.SavedStateViewModelFactoryProducer

@AndroidEntryPoint
class HashtagShortsListPlayFragment : Hilt_HashtagShortsListPlayFragment() {
    @Inject
    lateinit var eventSink: ProductDialogLauncher

    @Inject
    lateinit var viewModelFactory: ShortsHashtagViewModel.Factory

    @Inject
    lateinit var productDialogFactory: ProductListDialogFactory

    // Handles the UI events emitted by the view model
    private val eventReceiver: HashTag by lazy { HashTag(this, eventSink, productDialogFactory) }

    /**
     * viewModels caches the instance, so createViewModel runs once per ViewModelStore and receives
     * the SavedStateHandle supplied by the producer.
     */
    private val viewModel: ShortsHashtagViewModel by viewModels(
        factoryProducer = SavedStateViewModelFactoryProducer(this) { createViewModel(it) },
    )

    override val listPlayViewModel: ShortsListPlayViewModel get() = viewModel

    @Inject
    lateinit var navigationArgument: ArgumentStore

    /**
     * The entry stored under the route's navId (the hashtag list's tap): the shorts to start with, the hashtag and
     * whether its product dialog opens; none stored: no start, an empty hashtag.
     */
    private fun createViewModel(handle: androidx.lifecycle.SavedStateHandle): ShortsHashtagViewModel {
        // A missing navId falls back to 0L, and an entry of any other type becomes null through
        // the safe cast.
        val entry = navigationArgument.getHashtagShortsListPlayArgument.repository
            .findEntity(arguments?.getLong("navId") ?: 0L) as? app.model6.PlaybackEntity.HashtagShortsListPlayEntity
        // A present initialShortsId with a null coverUrl still yields a start key, with an empty
        // cover. A null openProduct compares unequal to true, so it maps to false.
        return viewModelFactory.create(
            handle,
            entry?.initialShortsId?.let { shorts.usecase.ShortsKeyDomain(it, entry.coverUrl.orEmpty()) },
            entry?.hashtag.orEmpty(),
            entry?.openProduct == true,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection pauses below STARTED and resumes on return. The view-lifecycle scope is
        // cancelled when the view is destroyed, so a recreated view does not leave a duplicate
        // collector.
        viewModel.state.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(eventReceiver::onReceived)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
