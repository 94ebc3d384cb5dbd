package show.grip.presentation.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.Observer as W_2
import androidx.navigation.fragment.findNavController
import app.rx.adapter.WebFragmentNavArgs
import gamestart.dialog.handlers.ActionHandler
import callbacks.HomeOwnerProducer
import callbacks.ReviewRequestHandler
import databinding.SearchViewBinding
import dialogs.WebSignalHandler
import effects.SharedEffectHandler
import factories.ViewModelCreator
import handlers.NavigationCommandHandler
import handlers.ReviewResultHandler
import handlers.WebActionHandler
import javax.inject.Inject
import listeners.SearchEffectHandler
import listeners.SearchStateHandler
import listeners.WebUpdateHandler
import app.main.navigation.MainViewModel
import app.common2.safeNavigateDirections
import owners.SuggestOwnerProducer
import pager.SearchPagerAdapter
import products.ProductActionHandler
import receivers.SearchActionHandler
import requests.WebRequestHandler
import results.ReviewActionHandler
import results.WebResultHandler
import reviews.ReviewEffectHandler
import show.grip.presentation.messagedialog.confirmmessagedialog.ConfirmMessageDialogSharedViewModel
import show.grip.presentation.search.home.SearchHomeNavigatorViewModel
import show.grip.presentation.search.home.SearchHomeSharedViewModel
import show.grip.presentation.search.result.SearchResultNavigatorViewModel
import show.grip.presentation.search.result.content.SearchContentNavigatorViewModel
import show.grip.presentation.search.result.product.SearchProductNavigatorViewModel
import show.grip.presentation.search.result.review.SearchReviewNavigatorViewModel
import show.grip.presentation.search.result.user.SearchUserNavigatorViewModel
import show.grip.presentation.search.suggest.SearchSuggestSharedViewModel
import show.grip.presentation.web.dialog.WebFlowDialogNavigatorViewModel
import steps.HomeActionHandler
import viewmodel.FactoryProducer

class SearchNavDestFragment : Hilt_SearchNavDestFragment<SearchViewBinding>() {

    @Inject
    lateinit var viewModelFactory: SearchNavDestViewModel.Factory

    /**
     * Activity-scoped view models are shared with sibling and child fragments, so commands posted
     * by those screens reach this one and outlive this fragment's view.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()
    private val searchNavigatorViewModel by activityViewModels<SearchNavigatorViewModel>()
    private val searchHomeNavigatorViewModel by activityViewModels<SearchHomeNavigatorViewModel>()
    private val searchResultSharedViewModel by activityViewModels<SearchResultSharedViewModel>()
    private val searchUserNavigatorViewModel by activityViewModels<SearchUserNavigatorViewModel>()
    private val searchContentNavigatorViewModel by activityViewModels<SearchContentNavigatorViewModel>()
    private val searchProductNavigatorViewModel by activityViewModels<SearchProductNavigatorViewModel>()
    private val searchResultNavigatorViewModel by activityViewModels<SearchResultNavigatorViewModel>()
    private val webFlowDialogNavigatorViewModel by activityViewModels<WebFlowDialogNavigatorViewModel>()
    private val searchReviewNavigatorViewModel by activityViewModels<SearchReviewNavigatorViewModel>()
    private val confirmMessageDialogSharedViewModel by activityViewModels<ConfirmMessageDialogSharedViewModel>()

    /**
     * The owner comes from HomeOwnerProducer rather than this fragment, so the instance is shared
     * with whichever owner that producer returns; changing it splits the shared state.
     */
    private val searchHomeSharedViewModel by viewModels<SearchHomeSharedViewModel>(
        ownerProducer = HomeOwnerProducer(
            this,
            6
        )
    )

    /**
     * Scoped through SuggestOwnerProducer, so it shares an instance with that owner rather than
     * being private to this fragment.
     */
    private val searchSuggestSharedViewModel by viewModels<SearchSuggestSharedViewModel>(
        ownerProducer = SuggestOwnerProducer(
            this,
            4
        )
    )

    /**
     * Built through the injected factory path instead of the default one, because
     * SearchNavDestViewModel is created by a factory.
     */
    private val viewModel by viewModels<SearchNavDestViewModel>(
        factoryProducer = FactoryProducer(
            ViewModelCreator(this, 9)
        )
    )

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = SearchViewBinding.inflate(
        inflater,
        container,
        false
    ).also {
        // The pager's pages are nested fragments, so they must use childFragmentManager; the
        // parent manager would not tie them to this fragment's lifecycle.
        it.viewPager.adapter = SearchPagerAdapter(childFragmentManager)
        // Without a lifecycle owner, LiveData bound in the layout would never update the views.
        it.lifecycleOwner = viewLifecycleOwner
        it.setViewModel(viewModel)
    }

    /**
     * Observers are registered here rather than in onCreate because each one is bound to
     * viewLifecycleOwner, which exists only once the view is created.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Runs before the observers are attached so the base class finishes its view setup first.
        super.onViewCreated(view, savedInstanceState)
        observeSelf()
        observeSearchNavigators()
        observeDialogFlowNavigators()
    }

    /**
     * Every observer uses viewLifecycleOwner, so recreating the view drops the old observers
     * instead of stacking duplicates that would handle each event twice.
     */
    private fun observeSelf() {
        viewModel.action.observe(viewLifecycleOwner, W_2(ActionHandler(this, 13)))
        viewModel.effect.observe(viewLifecycleOwner, W_2(SearchEffectHandler(this, 8)))
        viewModel.state.observe(viewLifecycleOwner, W_2(SearchStateHandler(this, 17)))
        // The result navigator's commands are handled by the same shared observer as the other
        // navigators.
        searchResultNavigatorViewModel.navigationCommand.observe(viewLifecycleOwner, createObserver())
    }

    private fun observeSearchNavigators() {
        searchNavigatorViewModel.action.observe(viewLifecycleOwner, W_2(SearchActionHandler(this, 11)))
        searchNavigatorViewModel.navigationCommand.observe(viewLifecycleOwner, createObserver())
        searchHomeNavigatorViewModel.navigationCommand.observe(viewLifecycleOwner, createObserver())
        searchHomeNavigatorViewModel.action.observe(
            viewLifecycleOwner,
            Observer(HomeActionHandler(this, 1))
        )
        searchHomeNavigatorViewModel.effect.observe(viewLifecycleOwner, W_2(SharedEffectHandler(this, 12)))
        searchContentNavigatorViewModel.navigationCommand.observe(viewLifecycleOwner, createObserver())
        searchProductNavigatorViewModel.action.observe(
            viewLifecycleOwner,
            Observer(ProductActionHandler(this, 1))
        )
        searchUserNavigatorViewModel.navigationCommand.observe(viewLifecycleOwner, createObserver())
        // A review action, effect, result and request each get their own handler, so one stream
        // can change without touching the others.
        searchReviewNavigatorViewModel.action.observe(viewLifecycleOwner, Observer(ReviewActionHandler(this, 2)))
        searchReviewNavigatorViewModel.effect.observe(viewLifecycleOwner, W_2(ReviewEffectHandler(this, 11)))
        searchReviewNavigatorViewModel.result.observe(viewLifecycleOwner, W_2(ReviewResultHandler(this, 11)))
        searchReviewNavigatorViewModel.request.observe(
            viewLifecycleOwner,
            W_2(ReviewRequestHandler(this, 10))
        )
    }

    /**
     * The web dialog flow reports back through several separate streams; each is observed here so
     * every kind of event reaches this fragment.
     */
    private fun observeDialogFlowNavigators() {
        webFlowDialogNavigatorViewModel.navigationCommand.observe(viewLifecycleOwner, createObserver())
        webFlowDialogNavigatorViewModel.action.observe(
            viewLifecycleOwner,
            Observer(WebActionHandler(this, 13))
        )
        webFlowDialogNavigatorViewModel.effect.observe(viewLifecycleOwner, W_2(SharedEffectHandler(this, 12)))
        webFlowDialogNavigatorViewModel.result.observe(
            viewLifecycleOwner,
            Observer(WebResultHandler(this, 3))
        )
        webFlowDialogNavigatorViewModel.request.observe(
            viewLifecycleOwner,
            Observer(WebRequestHandler(this, 4))
        )
        webFlowDialogNavigatorViewModel.update.observe(
            viewLifecycleOwner,
            Observer(WebUpdateHandler(this, 5))
        )
        webFlowDialogNavigatorViewModel.signal.observe(
            viewLifecycleOwner,
            W_2(WebSignalHandler(this, 21))
        )
    }

    /**
     * Copies both the fragment arguments and the destination type into the generated direction;
     * the trailing null means no navigator extras are passed.
     */
    fun navigateToWeb(navDestNavArgs: WebFragmentNavArgs) {
        // safeNavigateDirections is used rather than calling navigate on the controller directly.
        findNavController()
            .safeNavigateDirections(
                directions = SearchNavDestFragmentDirections.actionToGripWebFragment(
                    webFragmentArgs = navDestNavArgs.webFragmentArgs,
                    webDestType = navDestNavArgs.webDestType
                ),
                null
            )
    }

    // Shared observer for the navigation commands of the navigator view models.
    fun createObserver() = W_2(NavigationCommandHandler(this, 12))

}
