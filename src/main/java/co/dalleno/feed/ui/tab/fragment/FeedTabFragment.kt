/*
 * Shows the feed tab screen: it inflates a view binding, hooks a pager and three buttons to a
 * FeedTabBinder, and draws the screen from four FeedTabViewModel flows. The injected factory
 * builds that view model from the activity-scoped shared view model. The helpers get ::binding
 * rather than a binding value, so each read returns the view that is current at that moment. Every
 * flow is collected only while the view lifecycle is at least STARTED, and collection ends when
 * the view is destroyed.
 */
package co.dalleno.feed.ui.tab.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.click5.FeedTabBinder
import app.ui.click5.PageChangeForwarder
import co.dalleno.feed.ui.databinding.FeedTabViewBinding
import co.dalleno.feed.ui.tab.viewmodel.FeedTabNavigatorViewModel
import co.dalleno.feed.ui.tab.viewmodel.FeedTabSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import feed.following.adapter.FollowingFeedPagerAdapter
import feed.tab.holder.FeedTabBindingHolder
import feed.tab.holder.FeedTabSecondBindingHolder
import feed.tab.holder.NavigatorViewModelHolder
import feed.tab.viewmodel.FeedTabViewModel
import feed.tab.viewmodel.ServiceFactory as FeedTabViewModelFactory
import app.viewmodel2.ViewModelFactoryProducer
import app.ui.contract.FragmentInfoDiff

@AndroidEntryPoint
class FeedTabFragment : Hilt_FeedTabFragment() {

    private var _binding: FeedTabViewBinding? = null
    /**
     * requireNotNull throws IllegalArgumentException before onCreateView and after onDestroyView,
     * so reads are valid only while the view exists.
     */
    val binding: FeedTabViewBinding get() = requireNotNull(_binding)
    @Inject
    lateinit var viewModelFactory: FeedTabViewModelFactory  // Hilt injects this
    val navigatorViewModel: FeedTabNavigatorViewModel by activityViewModels()
    val sharedViewModel: FeedTabSharedViewModel by activityViewModels()
    /**
     * The factory lambda runs on first access, so that access must come after Hilt has injected
     * viewModelFactory.
     */
    val feedTabViewModel: FeedTabViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer { viewModelFactory.create(sharedViewModel) }
    )
    /**
     * Built lazily on first use; it gets the ::binding reference, so it stays usable across view
     * recreation.
     */
    val tabController: FeedTabBinder by lazy { FeedTabBinder(::binding, this, feedTabViewModel) }
    val eventListener: NavigatorViewModelHolder by lazy { NavigatorViewModelHolder(navigatorViewModel) }
    val tabListener: FeedTabBindingHolder by lazy { FeedTabBindingHolder(::binding) }
    val titleListener: FeedTabSecondBindingHolder by lazy { FeedTabSecondBindingHolder(::binding) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FeedTabViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field after super stops the fragment from holding the destroyed view tree;
        // later reads of binding throw.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setting up the pager and the buttons
        val controller = tabController
        val bindingProvider = controller.bindingProvider
        val pagerBinding = bindingProvider()
        // The adapter and page callback are set again on each view creation because the pager is
        // new every time.
        pagerBinding.pager.adapter = FollowingFeedPagerAdapter(controller.fragment, FragmentInfoDiff())
        pagerBinding.pager.registerOnPageChangeCallback(PageChangeForwarder(controller))
        val buttonBinding = bindingProvider()
        buttonBinding.actionButton.setOnClickListener { controller.eventReceiver.onCartClicked() }
        buttonBinding.secondaryButton.setOnClickListener { controller.eventReceiver.onNotificationClicked() }
        buttonBinding.primaryButton.setOnClickListener { controller.eventReceiver.onSearchClicked() }
        // This runs on every view creation, including after the view is recreated, and before the
        // collectors below start.
        feedTabViewModel.onViewCreated()
        // Observing view model states
        feedTabViewModel.uiState.flowWithLifecycle(
            viewLifecycleOwner.lifecycle,
            Lifecycle.State.STARTED
        ).onEach(tabListener::onTabChanged).launchIn(viewLifecycleOwner.lifecycleScope)
        // The selected index flows into tabListener, while the user's page swipes reach the
        // controller through PageChangeForwarder.
        feedTabViewModel.selectedIndex.flowWithLifecycle(
            viewLifecycleOwner.lifecycle,
            Lifecycle.State.STARTED
        ).onEach(tabListener::onPageChanged).launchIn(viewLifecycleOwner.lifecycleScope)
        feedTabViewModel.cartCount.flowWithLifecycle(
            viewLifecycleOwner.lifecycle,
            Lifecycle.State.STARTED
        ).onEach(titleListener::onChanged).launchIn(viewLifecycleOwner.lifecycleScope)
        // The navigator view model is activity-scoped and wrapped by eventListener; events stop
        // being collected below STARTED and collection restarts when the view returns to STARTED.
        feedTabViewModel.events.flowWithLifecycle(
            viewLifecycleOwner.lifecycle,
            Lifecycle.State.STARTED
        ).onEach(eventListener::onReceived).launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
