/*
 * Shows the my-shopping screen by inflating the list binding, setting up both banner pagers and
 * binding the view model's models to the layout. An injected factory builds MyShoppingViewModel
 * from five activity-scoped view models and a lifecycle handle, and its showLoginEvent opens a
 * sign-in dialog.
 */
package show.grip.presentation.main.mypage.myshopping

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleHandle
import app.model4.PagerBinder
import app.viewmodel2.FragmentViewModelProducer
import app.ui.binding.ShoppingListBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileSharedViewModel
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.scheme.viewmodel.SchemeViewModel

@AndroidEntryPoint
class MyShoppingFragment : Hilt_MyShoppingFragment<ShoppingListBinding>() {
    /**
     * Hilt injects this before onCreateView, so it is already set when createBinding first reads
     * viewModel and the factory lambda runs.
     */
    @Inject
    lateinit var myShoppingViewModelFactory: MyShoppingViewModel.ViewModelFactory

    /**
     * The view models are read from the fragment when the factory runs (R8 `LifecycleFactory` 0).
     */
    private val viewModel: MyShoppingViewModel by viewModels(
        factoryProducer = FragmentViewModelProducer(this) { lifecycleHandle: LifecycleHandle, _ ->
            myShoppingViewModelFactory.create(
                sharedViewModel,
                shoppingListViewModel,
                brabeLiaViewModel,
                navigatorViewModel,
                profileSharedViewModel,
                lifecycleHandle,
            )
        }
    )

    /**
     * Activity-scoped, so this instance is shared with the host activity and its other fragments
     * and outlives this fragment. The view model factory receives it directly.
     */
    private val brabeLiaViewModel: CommonBrabeLiaViewModel by activityViewModels()

    private val navigatorViewModel: MyShoppingNavigatorViewModel by activityViewModels()

    private val shoppingListViewModel: SchemeViewModel by activityViewModels()

    private val sharedViewModel: MyShoppingSharedViewModel by activityViewModels()

    private val profileSharedViewModel: ProfileSharedViewModel by activityViewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ShoppingListBinding {
        return ShoppingListBinding.inflate(
            inflater, container, false
        ).apply {
            PagerBinder.setup(topBanner)
            PagerBinder.setup(bottomBanner)
            // Set before the models so LiveData-backed bindings follow the view lifecycle and stop
            // updating once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            // Reading viewModel here is its first access, which runs the factory and resolves the
            // activity-scoped view models it needs.
            val screenViewModel = this@MyShoppingFragment.viewModel
            setViewModel(screenViewModel.bindingModel)
            setTopBannerModel(screenViewModel.topBanner)
            setBottomBannerModel(screenViewModel.bottomBanner)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A guest's tap opens the sign-in sheet with no referrer (R8 `SelectDialogObserver` 0).
        viewModel.showLoginEvent.observe(viewLifecycleOwner) {
            AlmeLiaDialogFragment().apply {
                // The "referrer" key is present in the bundle with a null value.
                arguments = bundleOf("referrer" to null)
            }.show(childFragmentManager, null)
        }
    }
}
