package co.dalleno.shorts.ui.listplay.feed.fragment

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.shorts.ui.listplay.base.viewmodel.ShortsListPlaySharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding5.ViewPagerBinding
import feed.repository.FeedRepository
import viewmodel.FeedShortsListPlayViewModel
import helper.TrackingHelper
import helper.UiDelegateFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.startup.StartupInitializer
import uievent.UiEventHandler
import uistate.UiStateHandler
import app.viewmodel2.SavedStateViewModelFactoryProducer

@AndroidEntryPoint
class FeedShortsListPlayFragment : Fragment() {
    private var _binding: ViewPagerBinding? = null
    private val binding: ViewPagerBinding
        get() = requireNotNull(_binding)

    private val sharedViewModel: ShortsListPlaySharedViewModel by activityViewModels()
    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()
    /**
     * The factory lambda runs only when the view model is first created, after Hilt has injected
     * feedRepository.
     */
    private val feedViewModel: FeedShortsListPlayViewModel by viewModels(
        factoryProducer = SavedStateViewModelFactoryProducer(this) { handle -> feedRepository.create(handle) }
    )

    @Inject
    lateinit var feedRepository: FeedRepository

    @Inject
    lateinit var trackingHelper: TrackingHelper

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var eventDelegate: UiDelegateFactory

    @Inject
    lateinit var uiStateDelegate: UiDelegateFactory

    /**
     * Lazy, so creation waits until injected fields are set; ::binding is read on each use, not
     * captured once.
     */
    private val startupInitializer by lazy { StartupInitializer(::binding, trackingHelper, analyticsTracker) }
    private val uiStateHandler by lazy { UiStateHandler(::binding, uiStateDelegate) }
    private val eventHandler by lazy { UiEventHandler(toastViewModel, eventDelegate, childFragmentManager) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // _binding must be set here because onViewCreated and the handlers read binding through
        // requireNotNull.
        return ViewPagerBinding.inflate(inflater, container, false).also { _binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view is not kept alive; any binding access after this throws.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        startupInitializer.initialize()

        // Collection stops below STARTED and restarts on return; uiState is then processed again
        // from its current value, if it is a StateFlow.
        feedViewModel.uiState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(uiStateHandler::onChanged)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Events arriving while stopped are not collected here, so delivery depends on how uiEvent
        // buffers them.
        feedViewModel.uiEvent
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(eventHandler::onReceived)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Feed 전체 화면 스크롤 활성화/비활성화
        sharedViewModel.playing
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(binding.pager::setUserInputEnabled)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

}
