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
import callback.TabChangeListenerInitializer
import callback.ViewModelCreator
import co.dalleno.feed.ui.tab.viewmodel.FeedTabNavigatorViewModel
import co.dalleno.feed.ui.tab.viewmodel.FeedTabSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding8.ProductTabsBinding
import initializer.FeedTabControllerInitializer
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import lazyinit.EventListenerInitializer
import lazyinit.TitleListenerInitializer
import pager.TabPagerAdapter
import tablistener.FeedTabChangeListener
import tablistener.FeedTabEventListener
import tablistener.FeedTitleListener
import feed.tab.viewmodel.FeedTabViewModel
import tabmodel.FeedTabViewModelFactory
import tabui.ActionButtonClickListener
import tabui.FeedTabController
import tabui.FeedTabPageChangeAdapter
import tabui.PrimaryButtonClickListener
import tabui.SecondaryButtonClickListener
import app.viewmodel2.ViewModelFactoryProducer

/**
 * Hilt entry point; the generated Hilt_FeedTabFragment base performs field injection before
 * onCreate, so viewModelFactory is ready before any view model is requested.
 */
@AndroidEntryPoint
class FeedTabFragment : Hilt_FeedTabFragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView, so the fragment never
     * keeps a destroyed view hierarchy alive.
     */
    private var _binding: ProductTabsBinding? = null
    /**
     * Throws if read outside the view lifecycle, for example after onDestroyView, instead of
     * handing back a stale view.
     */
    val binding: ProductTabsBinding get() = requireNotNull(_binding)
    @Inject
    lateinit var viewModelFactory: FeedTabViewModelFactory  // Hilt injects this
    /**
     * Scoped to the activity, so every fragment under the same activity shares one instance.
     */
    val navigatorViewModel: FeedTabNavigatorViewModel by activityViewModels()
    val sharedViewModel: FeedTabSharedViewModel by activityViewModels()
    val feedTabViewModel: FeedTabViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer(ViewModelCreator(this, 1))
    )
    /**
     * Lazy, so it is first built in onViewCreated once the binding exists.
     */
    val tabController: FeedTabController by lazy(FeedTabControllerInitializer(this, 4))
    val eventListener: FeedTabEventListener by lazy(EventListenerInitializer(this, 0))
    val tabListener: FeedTabChangeListener by lazy(TabChangeListenerInitializer(this, 1))
    val titleListener: FeedTitleListener by lazy(TitleListenerInitializer(this, 0))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = ProductTabsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the view is released while the fragment instance may stay on the
        // back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setting up the pager and the buttons
        val controller = tabController
        val bindingProvider = controller.bindingProvider
        val pagerBinding = bindingProvider()
        pagerBinding.pager.adapter = TabPagerAdapter(controller.pagerHost)
        pagerBinding.pager.registerOnPageChangeCallback(FeedTabPageChangeAdapter(controller))
        val buttonBinding = bindingProvider()
        buttonBinding.actionButton.setOnClickListener(ActionButtonClickListener(controller, 0))
        buttonBinding.secondaryButton.setOnClickListener(SecondaryButtonClickListener(controller, 0))
        buttonBinding.primaryButton.setOnClickListener(PrimaryButtonClickListener(controller, 0))
        // Called before the collectors start, so they attach to state the view model has already
        // prepared.
        feedTabViewModel.setup()
        // Observing view model states
        feedTabViewModel.uiState.flowWithLifecycle(
            viewLifecycleOwner.lifecycle,
            Lifecycle.State.STARTED
        ).onEach(tabListener::onTabChanged).launchIn(viewLifecycleOwner.lifecycleScope)
        // Collectors run only while the view is at least STARTED and are cancelled with the view
        // lifecycle, so no update reaches a destroyed view.
        feedTabViewModel.selectedIndex.flowWithLifecycle(
            viewLifecycleOwner.lifecycle,
            Lifecycle.State.STARTED
        ).onEach(tabListener::onPageChanged).launchIn(viewLifecycleOwner.lifecycleScope)
        feedTabViewModel.titleState.flowWithLifecycle(
            viewLifecycleOwner.lifecycle,
            Lifecycle.State.STARTED
        ).onEach(titleListener::onChanged).launchIn(viewLifecycleOwner.lifecycleScope)
        feedTabViewModel.events.flowWithLifecycle(
            viewLifecycleOwner.lifecycle,
            Lifecycle.State.STARTED
        ).onEach(eventListener::onReceived).launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
