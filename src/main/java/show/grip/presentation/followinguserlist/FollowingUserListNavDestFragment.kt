/*
 * Hosts the following-user list screen: it inflates the list layout, gives it a handler view model
 * built from the navigation arguments, and turns navigator events into navigation. The list view
 * model needs the user-action view model, which needs the sign-in, brabeLia and result view
 * models, so each is created lazily, in that order, when the binding first touches its handler.
 */
package show.grip.presentation.followinguserlist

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
import user.navigation.FollowingUserListFragmentArgs

@AndroidEntryPoint
class FollowingUserListNavDestFragment : Hilt_FollowingUserListNavDestFragment<TitleBarBinding7>() {

    /**
     * Activity-scoped, so the navigator handed to the list view model is the same instance whose
     * events are observed in onViewCreated.
     */
    private val navigatorViewModel: FollowingUserListNavigatorViewModel by activityViewModels()
    private val userActionResultViewModel: UserActionResultSharedViewModel by viewModels()
    private val signInResultViewModel: SignInResultSharedViewModel by activityViewModels()
    private val brabeLiaViewModel: CommonBrabeLiaViewModel by activityViewModels()

    @Inject
    lateinit var userListViewModelFactory: UserActionViewModel.Factory
    /**
     * The factory lambda runs only on first access, after Hilt has filled
     * userListViewModelFactory; reading this property before injection would fail on the lateinit.
     */
    private val userListViewModel: UserActionViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer { userListViewModelFactory.create(signInResultViewModel, brabeLiaViewModel, userActionResultViewModel) }
    )

    @Inject
    lateinit var viewModelFactory: FollowingUserListViewModel.Factory
    private val bindingViewModel: FollowingUserListViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            // Arguments are read inside the factory, so userId, userName and sort come from the
            // fragment's arguments at the moment the view model is first built.
            val args = navArgs<FollowingUserListFragmentArgs>().value
            viewModelFactory.create(userListViewModel, brabeLiaViewModel, navigatorViewModel, args.userId, args.userName, args.sort)
        }
    )

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TitleBarBinding7 {
        val binding = FollowingListBinder.inflate(inflater, container)
        with(binding) {
            // Binding to the view lifecycle stops layout updates when the view is destroyed while
            // the fragment stays on the back stack.
            lifecycleOwner = viewLifecycleOwner
            setHandler(bindingViewModel)
        }
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(navigatorViewModel) {
            // Observing with viewLifecycleOwner removes these observers with the view, so a
            // re-created view does not add a second observer to the activity-scoped navigator.
            profileEvent.observe(
                viewLifecycleOwner,
                Observer { args ->
                    findNavController().navigate(ActionToUserPage(args.userId, args.userPageTabType))
                }
            )

            dismissEvent.observe(
                viewLifecycleOwner,
                Observer {
                    findNavController().popBackStack()
                }
            )
        }
        // Attaches the shared user-action observation for the list's user-action view model to
        // this fragment.
        UserActionObserver(userListViewModel).observeViewModel(this)
    }

}
