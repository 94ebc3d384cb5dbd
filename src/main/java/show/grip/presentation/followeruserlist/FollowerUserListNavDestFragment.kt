/*
 * Shows a list of users for the user id, name and sort passed as navigation arguments, handled by
 * FollowingUsersViewModel. The list view model receives the activity-scoped navigator, so taps in
 * the list come back as events that this fragment turns into navigation calls once its view
 * exists.
 */
package show.grip.presentation.followeruserlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.callbacks5.ActionToUserPage
import app.ui.binding.TitleBarBinding7
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.sign.ui.signin.view.shared.SignInResultSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.ui.contract.FollowingListBinder
import show.grip.presentation.UserActionResultSharedViewModel
import app.main.navigation.UserActionObserver
import app.main.navigation.UserActionViewModel
import app.viewmodel2.ViewModelFactoryProducer
import navactions.FollowerUserListNavDestFragmentArgs

@AndroidEntryPoint
class FollowerUserListNavDestFragment : Hilt_FollowerUserListNavDestFragment<TitleBarBinding7>() {

    /**
     * Activity scoped, so the list view model and the user-action view model receive the same
     * instance.
     */
    private val brabeLiaViewModel by activityViewModels<CommonBrabeLiaViewModel>()

    @Inject
    lateinit var injectedFactory: FollowingUsersViewModel.Factory

    /**
     * The factory runs on first access in createBinding, after Hilt has set injectedFactory. At
     * that point it reads the nav args, and the lazy delegates create userActionViewModel and
     * navigatorViewModel even though they are declared further down.
     */
    private val userListViewModel by viewModels<FollowingUsersViewModel>(
        factoryProducer = ViewModelFactoryProducer {
            val args = navArgs<FollowerUserListNavDestFragmentArgs>().value
            injectedFactory.create(userActionViewModel, brabeLiaViewModel, navigatorViewModel, args.userId, args.userName, args.sort)
        }
    )

    /**
     * There is one instance per activity, so events posted by the list reach whichever view is
     * observing them.
     */
    private val navigatorViewModel by activityViewModels<FollowerUserListNavigatorViewModel>()

    private val signInResultViewModel by activityViewModels<SignInResultSharedViewModel>()

    @Inject
    lateinit var viewModelFactory: UserActionViewModel.Factory

    // Scoped to this fragment, created through the injected assisted factory.
    private val userActionViewModel: UserActionViewModel by viewModels<UserActionViewModel>(
        factoryProducer = ViewModelFactoryProducer {
            viewModelFactory.create(signInResultViewModel, brabeLiaViewModel, userActionResultViewModel)
        }
    )

    /**
     * Fragment scoped, unlike the other shared view models, and passed into userActionViewModel's
     * factory.
     */
    private val userActionResultViewModel by viewModels<UserActionResultSharedViewModel>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TitleBarBinding7 {
        return FollowingListBinder.inflate(inflater, container).apply {
            // Ties bound observables to the view's lifecycle, not the fragment's.
            lifecycleOwner = viewLifecycleOwner
            setHandler(userListViewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each list event is already a navigation target, passed unchanged to the nav controller.
        userListViewModel.viewEvents.observe(viewLifecycleOwner, Observer { event ->
            findNavController().navigate(event)
        })

        // Builds the user-page action from the args' user id and tab type.
        navigatorViewModel.userSelectedEvents.observe(viewLifecycleOwner, Observer { params ->
            findNavController().navigate(ActionToUserPage(params.userId, params.userPageTabType))
        })

        // The payload is ignored, and any close event pops this screen off the back stack.
        val closeObserver = Observer<Any?> {
            findNavController().popBackStack()
        }
        navigatorViewModel.closeEvents.observe(viewLifecycleOwner, closeObserver)

        UserActionObserver(userActionViewModel).observeViewModel(this)
    }
}
