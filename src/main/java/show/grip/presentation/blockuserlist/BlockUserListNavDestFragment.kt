/*
 * Hosts the blocked-user list: it inflates the list layout, hands its events to a presenter and
 * turns the presenter's navigation callbacks into Navigation component moves. The presenter is
 * built from the activity-scoped navigator, a fragment-scoped user-action model and the shared
 * brabeLia model, and the navigator's events are observed once the view exists.
 */
package show.grip.presentation.blockuserlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.ui.contract.FollowingListBinder
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.sign.ui.signin.view.shared.SignInResultSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.main.navigation.UserActionObserver
import app.main.navigation.UserActionViewModel
import show.grip.presentation.UserActionResultSharedViewModel
import app.ui.binding.TitleBarBinding7 as LayoutBinding
import app.viewmodel2.ViewModelFactoryProducer
import app.callbacks5.ActionToUserPage
import androidx.navigation.fragment.findNavController

@AndroidEntryPoint
class BlockUserListNavDestFragment: Hilt_BlockUserListNavDestFragment<LayoutBinding>() {

    @Inject
    lateinit var viewModelFactory: BlockUserListFactory

    @Inject
    lateinit var userActionFactory: UserActionViewModel.Factory

    /**
     * Activity-scoped, so the presenter and this fragment talk to the same navigator instance,
     * which outlives this fragment's view.
     */
    private val actionViewModel by activityViewModels<BlockUserListNavigatorViewModel>()

    /**
     * Built lazily; its factory lambda reads the injected userActionFactory, so it must not be
     * touched before Hilt injects the fragment.
     */
    private val blockUserViewModel: UserActionViewModel by viewModels(factoryProducer = ViewModelFactoryProducer { userActionFactory.create(signInResultViewModel, brabeLiaViewModel, userActionResultViewModel) })

    private val brabeLiaViewModel: CommonBrabeLiaViewModel by activityViewModels()

    private val signInResultViewModel: SignInResultSharedViewModel by activityViewModels()

    private val userActionResultViewModel: UserActionResultSharedViewModel by viewModels()

    /**
     * First read in createBinding, which in turn forces creation of blockUserViewModel and the
     * models it needs.
     */
    private val presenter: BlockUserListPresenter by viewModels(factoryProducer = ViewModelFactoryProducer { viewModelFactory.create(blockUserViewModel, brabeLiaViewModel, actionViewModel) })

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LayoutBinding {
       return FollowingListBinder.inflate(inflater, container).apply {
            // Ties the binding's observations to the view, not the fragment, so they stop when the
            // view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            setHandler(presenter)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses viewLifecycleOwner so a recreated view does not stack extra observers on the
        // activity-scoped event.
        actionViewModel.userSelectedEvent.observe(viewLifecycleOwner, Observer {
            // Only the user ID and tab type from the posted args reach the destination.
            val dest = ActionToUserPage(it!!.userId, it.userPageTabType)
            findNavController().navigate(dest)
        })
        actionViewModel.closeEvent.observe(viewLifecycleOwner, Observer {
            findNavController().popBackStack()
        })

        UserActionObserver(blockUserViewModel).observeViewModel(this)
    }
}
