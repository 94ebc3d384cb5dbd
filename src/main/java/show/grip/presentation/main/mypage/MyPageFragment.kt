/*
 * Builds a tabbed personal page screen: the binding is inflated, its tab layout is linked to a
 * view switcher whose adapter works over child fragments, and the binding is handed the model
 * exposed by MyPageViewModel. Both screen view models come from injected factories that receive
 * activity-scoped shared view models, so sign-in, toast, profile, shopping, navigation and tab
 * state are shared with other screens of the same activity. Once the view exists, pull to refresh
 * is switched on and off by a flag from the view model, and a UserActionObserver is attached to
 * the user action view model.
 */
package show.grip.presentation.main.mypage

import app.ui.binding.TabbedScreenBinding
import androidx.lifecycle.LifecycleHandle
import app.viewmodel2.FragmentViewModelProducer
import app.viewmodel2.ViewModelFactoryProducer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileSharedViewModel
import co.dalleno.sign.ui.signin.view.shared.SignInResultSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.main.navigation.UserActionViewModel
import app.main.navigation.UserActionObserver
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.common2.dp
import show.grip.presentation.UserActionResultSharedViewModel
import show.grip.presentation.main.mypage.myshopping.MyShoppingSharedViewModel
import tabs.SwitcherController
import app.ui.flipper.ReviewTabsAdapter

@AndroidEntryPoint
class MyPageFragment : Hilt_MyPageFragment<TabbedScreenBinding>() {

    @Inject
    lateinit var userActionViewModelFactory: UserActionViewModel.Factory

    @Inject
    lateinit var viewModelFactory: MyPageViewModel.Factory

    private val brabeLiaViewModel by activityViewModels<CommonBrabeLiaViewModel>()

    private val navigatorViewModel by activityViewModels<MyPageNavigatorViewModel>()

    private val tabControllerViewModel by activityViewModels<MyPageTabControllerViewModel>()

    private val signInResultViewModel by activityViewModels<SignInResultSharedViewModel>()

    private val profileViewModel by activityViewModels<ProfileSharedViewModel>()

    private val shoppingViewModel by activityViewModels<MyShoppingSharedViewModel>()

    private val userActionResultViewModel by viewModels<UserActionResultSharedViewModel>()

    /**
     * Scoped to this fragment, yet it is built from the activity-scoped sign-in and toast view
     * models plus the fragment-scoped result view model; the factory lambda runs only on first
     * access, after injection has set the factory field.
     */
    private val pageViewModel: UserActionViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer { userActionViewModelFactory.create(signInResultViewModel, brabeLiaViewModel, userActionResultViewModel) }
    )

    /**
     * Built from the activity-scoped toast, navigator, tab controller and shared view models and
     * this fragment's lifecycle (R8 MyPageFactoryLambda 0).
     */
    private val myPageViewModel: MyPageViewModel by viewModels(
        factoryProducer = FragmentViewModelProducer(this) { lifecycleHandle: LifecycleHandle, _ ->
            viewModelFactory.create(brabeLiaViewModel, navigatorViewModel, tabControllerViewModel, profileViewModel, shoppingViewModel, lifecycleHandle)
        }
    )

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TabbedScreenBinding {
        val screenBinding =
            TabbedScreenBinding.inflate(inflater, container, false).apply {
                // The refresh spinner starts 50.dp from the top and ends 100.dp from the top;
                // false keeps it from scaling.
                refreshLayout.setProgressViewOffset(false, 50.dp, 100.dp)
                // Tab pages are children of this fragment, so their lifetime follows this
                // fragment's.
                viewSwitcher.adapter = ReviewTabsAdapter(childFragmentManager)
                SwitcherController(tabLayout, viewSwitcher, null).attach()
                // The binding needs a lifecycle owner to observe the model's values; using the
                // view owner stops updates when the view is destroyed.
                setLifecycleOwner(viewLifecycleOwner)
                // First access here creates MyPageViewModel with the view lifecycle handle it
                // needs.
                viewModel = myPageViewModel.bindingModel
            }
        return screenBinding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull to refresh follows the view model's flag; flowWithLifecycle stops collecting below
        // STARTED (R8 MyPageEnabledLambda).
        myPageViewModel._isSwipeRefreshEnabled
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { enabled -> requireBinding().refreshLayout.isEnabled = enabled }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Registered again on each view creation, bound to this fragment.
        UserActionObserver(pageViewModel).observeViewModel(this)
    }
}
