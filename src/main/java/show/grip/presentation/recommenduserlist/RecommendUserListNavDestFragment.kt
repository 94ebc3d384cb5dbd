/*
 * Hosts a user list screen whose view models come from injected factories and whose navigation is
 * driven by an activity-scoped navigator view model. The list view model posts navigation requests
 * to that shared navigator, and this fragment observes them and moves the nav controller. The
 * user-action view model must exist before the list view model, because the list factory takes it
 * as an argument. Both are lazy, so the chain is resolved on first access in createBinding.
 */
package show.grip.presentation.recommenduserlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.callbacks5.ActionToUserPage
import app.ui.binding.TitleBarBinding7
import app.ui.contract.FollowingListBinder
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.sign.ui.signin.view.shared.SignInResultSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import show.grip.R
import show.grip.presentation.UserActionResultSharedViewModel
import app.main.navigation.UserActionObserver
import app.main.navigation.UserActionViewModel
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class RecommendUserListNavDestFragment : Hilt_RecommendUserListNavDestFragment<TitleBarBinding7>() {
    @Inject
    lateinit var listFactory: RecommendUserListViewModel.ViewModelFactory

    @Inject
    lateinit var uiFactory: UserActionViewModel.Factory

    /**
     * Activity-scoped, so the same instances are shared with other fragments of this activity.
     */
    private val brabeLiaViewModel: CommonBrabeLiaViewModel by activityViewModels()

    private val navigatorViewModel: RecommendUserListNavigatorViewModel by activityViewModels()

    private val signInResultViewModel: SignInResultSharedViewModel by activityViewModels()

    /**
     * Fragment-scoped, so each instance of this screen gets its own result holder.
     */
    private val userActionResultViewModel: UserActionResultSharedViewModel by viewModels()

    /**
     * Lazy, so uiFactory is only read on first access, after Hilt has injected it.
     */
    private val userListViewModel: UserActionViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer { uiFactory.create(signInResultViewModel, brabeLiaViewModel, userActionResultViewModel) }
    )

    /**
     * Reading this first builds userListViewModel through its own delegate, then passes it into
     * listFactory.
     */
    private val contentViewModel: RecommendUserListViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer { listFactory.create(userListViewModel, brabeLiaViewModel, navigatorViewModel) }
    )

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): TitleBarBinding7 =
        FollowingListBinder.inflate(inflater, parent).apply {
            // Uses the view's lifecycle so bound LiveData stops updating once the view is
            // destroyed, even while the fragment lives on.
            lifecycleOwner = viewLifecycleOwner
            setHandler(contentViewModel)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(navigatorViewModel) {
            // Observers are tied to the view lifecycle, so they are removed with the view and not
            // stacked on re-creation.
            userEvent.observe(viewLifecycleOwner) {
                findNavController().navigate(ActionToUserPage(it.userId, it.userPageTabType))
            }
            signInRequest.observe(viewLifecycleOwner) {
                findNavController().navigate(R.id.signFragment)
            }
        }

        // Hooks the user-action view model's outputs to this fragment.
        UserActionObserver(userListViewModel).observeViewModel(this)
    }
}
