/*
 * Shows user search results for one query in a refreshable list. Three view models are shared with
 * the activity and the rest belong to this fragment. userListViewModel is built from the sign-in
 * result, CommonBrabeLiaViewModel and user action result view models. bindingViewModel wraps it
 * together with the navigator and the query argument. createBinding sets up the list and binds
 * bindingViewModel, and onViewCreated then attaches the observer to userListViewModel.
 */
package show.grip.presentation.search.result.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.sign.ui.signin.view.shared.SignInResultSharedViewModel
import app.common2.DensityUtils
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.RefreshListBinding
import app.recycler.grid.GridSpaceLookup
import app.recycler.grid.SpacingItemDecoration
import javax.inject.Inject
import show.grip.presentation.UserActionResultSharedViewModel
import app.main.navigation.UserActionObserver
import app.main.navigation.UserActionViewModel
import app.profile.binding.FollowingListAdapter
import app.viewmodel2.FragmentViewModelProducer
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class SearchUserFragment : Hilt_SearchUserFragment<RefreshListBinding>() {

    @Inject lateinit var viewHolderFactory: SearchUserViewModel.SearchUserViewModelFactory
    @Inject lateinit var navigatorFactory: UserActionViewModel.Factory
    private val brabeLiaViewModel: CommonBrabeLiaViewModel by activityViewModels()
    private val navigatorViewModel: SearchUserNavigatorViewModel by activityViewModels()
    private val signInResultViewModel: SignInResultSharedViewModel by activityViewModels()
    private val userActionResultViewModel: UserActionResultSharedViewModel by viewModels()
    /**
     * The factory lambda runs only when this view model is first requested, so the shared view
     * models it captures are resolved at that point and not when the fragment is constructed.
     */
    private val userListViewModel: UserActionViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer { navigatorFactory.create(signInResultViewModel, brabeLiaViewModel, userActionResultViewModel) }
    )
    /**
     * Built with the view lifecycle handle (the first search starts once the view is started) and
     * the query the result page put under "query".
     */
    private val bindingViewModel: SearchUserViewModel by viewModels(
        factoryProducer = FragmentViewModelProducer(this) { lifecycleHandle, _ ->
            viewHolderFactory.create(
                userListViewModel, brabeLiaViewModel, navigatorViewModel, lifecycleHandle,
                requireNotNull(requireArguments().getString("query")),
            )
        }
    )

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RefreshListBinding {
        return RefreshListBinding.inflate(inflater, container, false).apply {
            itemList.itemAnimator = DefaultItemAnimator().also {
                // Turning off change animations makes an updated row rebind in place instead of
                // cross-fading between the old and new holder.
                it.supportsChangeAnimations = false
            }
            itemList.adapter = FollowingListAdapter()
            // The spacing lookup holds one 20dp entry, converted to pixels for the current
            // density, stored under the key pair -101, -101.
            itemList.addItemDecoration(SpacingItemDecoration<LinearLayoutManager>(GridSpaceLookup().apply { putSpaceInfo(-101, -101, SpacingItemDecoration.SpaceInfo(DensityUtils.dpToPx(20))) }, false))
            // The view lifecycle is used so that layout observers stop when the view is destroyed,
            // even if the fragment itself is kept.
            lifecycleOwner = viewLifecycleOwner
            // First access creates bindingViewModel here, and requireNotNull throws if the
            // arguments have no "query" string.
            viewModel = bindingViewModel
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Called after super so the view already exists, and the fragment is the lifecycle owner
        // passed to the observer.
        UserActionObserver(userListViewModel).observeViewModel(this)
    }
}
