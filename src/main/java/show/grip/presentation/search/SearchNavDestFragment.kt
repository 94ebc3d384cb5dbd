/*
 * Hosts the search screen as a navigation destination. It inflates a pager layout, binds it to its
 * own view model, and turns events from many shared navigator view models into calls on the nav
 * controller. The screen view model comes from an injected factory that receives six other view
 * models plus the preferred search type from the nav arguments. onViewCreated registers every
 * observer against viewLifecycleOwner, so the subscriptions end with the view and are made again
 * when a new view is created. User page requests from several sources share one observer, and web
 * destinations from several sources go through navigateToWeb.
 */
package show.grip.presentation.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.rx.adapter.WebFragmentNavArgs
import app.callbacks5.ActionToUserPage
import ui.widget.KeyboardUtils
import app.userpage.UserPageNavDestFragmentArgs
import app.common2.navigateSafely
import app.common2.safeNavigate
import app.main.navigation.ActionToGripWebFragment
import app.main.navigation.ActionToGripWebFragmentWithNewAnimation
import app.main.navigation.ActionToMyHistoryFragment
import app.scheme.viewmodel.SchemeViewModel
import app.search.SearchNavArgs
import app.shorts.navigation.Destination
import app.ui.binding.SearchScreenBinding as SearchViewBinding
import app.ui.flipper.ReviewTabsAdapter as SearchPagerAdapter
import app.viewmodel2.ViewModelFactoryProducer
import javax.inject.Inject
import app.common2.safeNavigateDirections
import show.grip.R
import show.grip.domain.model.Referrer
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.messagedialog.confirmmessagedialog.ConfirmMessageDialogSharedViewModel
import show.grip.presentation.search.SearchViewModel as SearchNavDestViewModel
import show.grip.presentation.search.home.SearchHomeNavigatorViewModel
import show.grip.presentation.search.home.SearchHomeSharedViewModel
import show.grip.presentation.search.result.SearchResultNavigatorViewModel
import show.grip.presentation.search.result.content.SearchContentNavigatorViewModel
import show.grip.presentation.search.result.product.SearchProductNavigatorViewModel
import show.grip.presentation.search.result.review.SearchReviewNavigatorViewModel
import app.search.ReviewCommentNavAction
import app.search.ReviewDetailNavAction
import app.search.ReviewHistoryNavAction
import show.grip.presentation.search.result.user.SearchUserNavigatorViewModel
import show.grip.presentation.search.suggest.SearchSuggestSharedViewModel
import show.grip.presentation.web.dialog.WebFlowDialogNavigatorViewModel

/**
 * The generic parameter fixes the binding type that createBinding returns and that requireBinding
 * hands back in the observers.
 */
class SearchNavDestFragment : Hilt_SearchNavDestFragment<SearchViewBinding>() {

    /**
     * The factory producer for viewModel reads this property, so viewModel must not be touched
     * before injection has set it, or the lateinit access throws.
     */
    @Inject
    lateinit var viewModelFactory: SearchNavDestViewModel.SearchViewModelFactory

    /**
     * Activity-scoped: any fragment in the same activity that asks for one of these types gets the
     * same instance, so events posted there reach the observers registered here.
     */
    private val schemeViewModel by activityViewModels<SchemeViewModel>()
    private val searchNavigatorViewModel by activityViewModels<SearchNavigatorViewModel>()
    private val searchHomeNavigatorViewModel by activityViewModels<SearchHomeNavigatorViewModel>()
    private val searchResultSharedViewModel by activityViewModels<SearchResultSharedViewModel>()
    private val searchContentNavigatorViewModel by activityViewModels<SearchContentNavigatorViewModel>()
    private val searchUserNavigatorViewModel by activityViewModels<SearchUserNavigatorViewModel>()
    private val searchProductNavigatorViewModel by activityViewModels<SearchProductNavigatorViewModel>()
    private val searchReviewNavigatorViewModel by activityViewModels<SearchReviewNavigatorViewModel>()
    private val searchResultNavigatorViewModel by activityViewModels<SearchResultNavigatorViewModel>()
    private val webFlowDialogNavigatorViewModel by activityViewModels<WebFlowDialogNavigatorViewModel>()
    private val confirmMessageDialogSharedViewModel by activityViewModels<ConfirmMessageDialogSharedViewModel>()

    /**
     * Scoped to the current back stack entry (this destination's), so the pages, which are child
     * fragments under the same nav controller, share the instance.
     */
    private val searchHomeSharedViewModel by viewModels<SearchHomeSharedViewModel>(
        ownerProducer = { requireNotNull(findNavController().currentBackStackEntry) }
    )

    // Owned by this fragment: the suggest page, a child fragment, takes it from its parent fragment.
    private val searchSuggestSharedViewModel by viewModels<SearchSuggestSharedViewModel>(
        ownerProducer = { this }
    )

    /**
     * Created on first access: the factory producer resolves each of the six shared view models it
     * passes at that moment, so their own delegates are evaluated then too.
     */
    private val viewModel by viewModels<SearchNavDestViewModel>(
        factoryProducer = ViewModelFactoryProducer {
            // Nav args are read lazily from the fragment arguments when the view model is made.
            val args by navArgs<SearchNavArgs>()
            // Passing searchHomeSharedViewModel here needs a current back stack entry, or
            // requireNotNull throws an IllegalArgumentException while the view model is being
            // built.
            viewModelFactory.create(schemeViewModel, searchNavigatorViewModel, searchHomeSharedViewModel, searchSuggestSharedViewModel,
                confirmMessageDialogSharedViewModel, searchResultSharedViewModel, args.preferredSearchType)
        }
    )

    /**
     * Inflates without attaching to the container and returns the binding, configured before it is
     * handed back.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DataBindingUtil.inflate<SearchViewBinding>(
        inflater,
        R.layout.search_view,
        container,
        false
    ).also {
        // The adapter gets the child fragment manager, so the pages it creates are children of
        // this fragment.
        it.pager.adapter = SearchPagerAdapter(childFragmentManager)
        // The lifecycle owner lets LiveData used by the layout update the views, and setModel
        // reads viewModel, which creates it here if it does not exist yet.
        it.lifecycleOwner = viewLifecycleOwner
        it.setModel(viewModel)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // The three observe helpers run after the superclass call, once for each new view.
        // LiveData drops observers whose owner is destroyed, so they do not pile up across view
        // recreations.
        super.onViewCreated(view, savedInstanceState)
        observeSelf()
        observeSearchNavigators()
        observeDialogFlowNavigators()
    }

    private fun observeSelf() {
        // On submit the keyboard is hidden from the header input field. On clear it is hidden from
        // whichever view has focus, and nothing happens when there is no activity or no focused
        // view.
        viewModel.submitEvents.observe(viewLifecycleOwner, Observer { KeyboardUtils.hide(requireBinding().headerView.inputField) })
        viewModel.clearEvents.observe(viewLifecycleOwner, Observer { activity?.currentFocus?.let { KeyboardUtils.hide(it) } })
        // The user page events from the result navigator go through the same shared observer as
        // the search navigator requests below.
        searchResultNavigatorViewModel.userPageEvents.observe(viewLifecycleOwner, createObserver())
    }

    private fun observeSearchNavigators() {
        // A back request pops the top entry of this nav controller's back stack.
        searchNavigatorViewModel.backRequests.observe(viewLifecycleOwner, Observer { findNavController().popBackStack() })
        searchNavigatorViewModel.userPageRequests.observe(viewLifecycleOwner, createObserver())
        searchHomeNavigatorViewModel.userPageEvents.observe(viewLifecycleOwner, createObserver())
        searchHomeNavigatorViewModel.productDetailEvents.observe(
            viewLifecycleOwner,
            Observer { navigateToWeb(it) }
        )
        // Both this event and the dialog flow history event open the history screen on the tab
        // named by the event.
        searchHomeNavigatorViewModel.historyTabEvents.observe(viewLifecycleOwner, Observer { findNavController().navigate(ActionToMyHistoryFragment(it.myHistoryPageTabType)) })
        searchContentNavigatorViewModel.profileWebEvent.observe(viewLifecycleOwner, createObserver())
        searchUserNavigatorViewModel.openProfileWebEvent.observe(viewLifecycleOwner, createObserver())
        searchProductNavigatorViewModel.navigationEvents.observe(viewLifecycleOwner, Observer { navigateToWeb(it) })
        // Review events use plain navigate. Product and web events go through navigateToWeb
        // instead.
        searchReviewNavigatorViewModel.reviewDetailNav.observe(viewLifecycleOwner, Observer { findNavController().navigate(ReviewDetailNavAction(it)) })
        searchReviewNavigatorViewModel.reviewCommentNav.observe(viewLifecycleOwner, Observer { findNavController().navigate(ReviewCommentNavAction(it)) })
        // Only the user id from the profile event is passed to the review history action.
        searchReviewNavigatorViewModel.userProfileNav.observe(viewLifecycleOwner, Observer { findNavController().navigate(ReviewHistoryNavAction(it.userId)) })
        searchReviewNavigatorViewModel.productDetailNav.observe(viewLifecycleOwner, Observer { navigateToWeb(it) })
    }

    /**
     * Handles the events of the web flow dialog navigator: profile, cart, history tab, token
     * count, generic web, new-animation web and raw intents.
     */
    private fun observeDialogFlowNavigators() {
        webFlowDialogNavigatorViewModel.profileNavEvent.observe(viewLifecycleOwner, createObserver())
        // Opens the web fragment on the cart, using the event value as the web fragment arguments
        // and a search referrer built with null.
        webFlowDialogNavigatorViewModel.cartNavEvent.observe(
            viewLifecycleOwner,
            Observer { findNavController().navigateSafely(ActionToGripWebFragment(it, WebDestinationType.Cart(Referrer.Search(null))), null) }
        )
        webFlowDialogNavigatorViewModel.historyTabEvent.observe(viewLifecycleOwner, Observer { findNavController().navigate(ActionToMyHistoryFragment(it.myHistoryPageTabType)) })
        // Builds a request URI from the context and the event value, then navigates with slide
        // options. requireContext throws if the fragment has no context when the event arrives.
        webFlowDialogNavigatorViewModel.tokenCountEvent.observe(
            viewLifecycleOwner,
            Observer { findNavController().safeNavigate(Destination.WebCallbackShortsListPlay.buildUriRequest(requireContext(), it), Destination.createSlideOptions()) }
        )
        webFlowDialogNavigatorViewModel.dialogNavEvent.observe(
            viewLifecycleOwner,
            Observer { navigateToWeb(it) }
        )
        // Unlike navigateToWeb, this path passes both fields to the new-animation action through
        // navigateSafely.
        webFlowDialogNavigatorViewModel.newAnimationNavEvent.observe(
            viewLifecycleOwner,
            Observer { findNavController().navigateSafely(ActionToGripWebFragmentWithNewAnimation(it.webFragmentArgs, it.webDestType), null) }
        )
        // Starts the activity for the intent carried by the event directly from this fragment.
        webFlowDialogNavigatorViewModel.intentEvent.observe(
            viewLifecycleOwner,
            Observer { startActivity(it) }
        )
    }

    /**
     * Four observers route here: home product detail, product navigation, review product detail
     * and dialog web events. The args and destination type are copied into
     * ActionToGripWebFragment, with null as the second argument.
     */
    fun navigateToWeb(navDestNavArgs: WebFragmentNavArgs) {
        findNavController()
            .safeNavigateDirections(
                ActionToGripWebFragment(
                    webFragmentArgs = navDestNavArgs.webFragmentArgs,
                    webDestType = navDestNavArgs.webDestType
                ),
                null
            )
    }

    // Shared observer for the user page requests of the navigator view models.
    fun createObserver() = Observer<UserPageNavDestFragmentArgs> { findNavController().navigate(ActionToUserPage(it.userId, it.userPageTabType)) }

}
