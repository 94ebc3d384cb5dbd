package show.grip.presentation.main.mypage.myshopping

import adapter.BindingModelListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.viewmodel2.FragmentViewModelProducer
import app.ui.binding.ShoppingListBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileSharedViewModel
import app.common2.DensityUtils
import app.model4.ContentKeyValueModel
import component.setup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.shopping.model.ProfileHomeListBinder
import app.callbacks.RepositoryMappers
import app.scheme.viewmodel.SchemeViewModel

@AndroidEntryPoint
class MyShoppingFragment : Hilt_MyShoppingFragment<ShoppingListBinding>() {
    @Inject
    lateinit var viewModelFactory: MyShoppingViewModel.ViewModelFactory

    private val viewModel: MyShoppingViewModel by viewModels(
        factoryProducer = FragmentViewModelProducer(this) { viewModelFactory.create() }
    )

    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()

    private val navigatorViewModel: MyShoppingNavigatorViewModel by activityViewModels()

    private val contentViewModel: SchemeViewModel by activityViewModels()

    private val sharedViewModel: MyShoppingSharedViewModel by activityViewModels()

    private val profileViewModel: ProfileSharedViewModel by activityViewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ShoppingListBinding {
        return ShoppingListBinding.inflate(
            inflater, container, false
        ).apply {
            // Sizes are converted from dp so the refresh indicator scales with screen density.
            refreshLayoutRecyclerviewShoppingList.setSize(DensityUtils.dpToPx(50),
                DensityUtils.dpToPx(100)
            )

            val adapter = BindingModelListAdapter().apply {
                registerBindingModel(ContentKeyValueModel::class.java, RepositoryMappers(3))
            }
            shoppingListLayout.recyclerviewShoppingList.let {
                // The adapter only renders ContentKeyValueModel items, bound through
                // RepositoryMappers(3).
                it.adapter = adapter
                it.setHasFixedSize(true)
                // With no item animator, list updates redraw immediately without change
                // animations.
                it.itemAnimator = null
            }

            topBannerView.setup()
            bottomBannerView.setup()

            ProfileHomeListBinder().bind(additionalProductListView)
            ProfileHomeListBinder().bind(additionalProductPropertiesListView)
            // Set before the items so LiveData-backed bindings follow the view lifecycle and stop
            // updating once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            setHeaderItem(viewModel.headerItem)
            setPrimaryItem(viewModel.primaryItem)
            setSecondaryItem(viewModel.secondaryItem)
            setPrimaryPromo(viewModel.primaryPromo)
            setSecondaryPromo(viewModel.secondaryPromo)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            bindingModel.observe(viewLifecycleOwner) {
                // Navigation goes through the activity-scoped navigator, so the host activity
                // performs it.
                navigatorViewModel.navigate(it)
            }
            uiState.observe(viewLifecycleOwner) {
                // Toasts go to the activity-scoped shower, so a message is still shown if this
                // fragment's view is being torn down.
                toastViewModel.show(it)
            }
        }
    }
}
