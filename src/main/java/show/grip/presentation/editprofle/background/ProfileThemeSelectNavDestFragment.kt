/*
 * Hosts the theme picker as a grid list bound to ProfileThemeSelectViewModel. An injected factory
 * builds that view model for this fragment from three activity-scoped view models, so it shares
 * the navigator and the theme relay with the activity's other screens. When the shared navigator
 * emits closeEvents, the fragment pops itself off the back stack.
 */
package show.grip.presentation.editprofle.background

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.common2.DensityUtils
import app.model4.ContentSourceInfoModel
import app.recycler.grid.GridSpacingItemDecoration
import app.recycler.grid.SpacingItemDecoration
import app.recycler.spacing2.ItemSpaceResolver
import app.recycler.spacing2.AnimationConstants
import app.ui.binding.TitleBarListBinding
import app.viewmodel2.ViewModelFactoryProducer
import adapter.BindingModelListAdapter
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ProductImageBindingImpl
import show.grip.R
import javax.inject.Inject
import show.grip.presentation.editprofle.ProfileThemeSharedViewModel

@AndroidEntryPoint
class ProfileThemeSelectNavDestFragment : Hilt_ProfileThemeSelectNavDestFragment<TitleBarListBinding>() {

    @Inject
    lateinit var viewModelFactory: ProfileThemeSelectViewModel.ProfileThemeSelectViewModelFactory

    private val brabeLiaViewModel: CommonBrabeLiaViewModel by activityViewModels()
    private val navigatorViewModel: ProfileThemeSelectNavigatorViewModel by activityViewModels()
    private val sharedThemeViewModel: ProfileThemeSharedViewModel by activityViewModels()
    /**
     * The view model is scoped to this fragment, while its three arguments are scoped to the
     * activity. The factory lambda runs lazily on the first access, so viewModelFactory must
     * already be injected by then.
     */
    private val themeSelectViewModel: ProfileThemeSelectViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            viewModelFactory.create(brabeLiaViewModel, navigatorViewModel, sharedThemeViewModel)
        }
    )

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TitleBarListBinding {
        return TitleBarListBinding.inflate(inflater, container, false).apply {
            // A null item animator means no change animations run when the list contents are
            // replaced.
            itemList.itemAnimator = null
            with(BindingModelListAdapter()) {
                // Each ContentSourceInfoModel row is inflated from profile_theme_item_view and
                // wrapped in ProductImageBindingImpl.
                registerBindingModel(ContentSourceInfoModel::class.java) { parent -> ProductImageBindingImpl(null, inflater.inflate(R.layout.profile_theme_item_view, parent, false)) }
                itemList.adapter = this
            }
            // Both resolvers put 4dp, converted to pixels, between adjacent AnimationConstants
            // items.
            itemList.addItemDecoration(GridSpacingItemDecoration(ItemSpaceResolver().apply {
                putSpaceInfo(
                    AnimationConstants::class.java, AnimationConstants::class.java,
                    SpacingItemDecoration.SpaceInfo(
                        _space = DensityUtils.dpToPx(4f)
                    )
                )
            }, ItemSpaceResolver().apply {
                putSpaceInfo(
                    AnimationConstants::class.java, AnimationConstants::class.java,
                    SpacingItemDecoration.SpaceInfo(
                        _space = DensityUtils.dpToPx(4f)
                    )
                )
            }, false))
            // The binding's LiveData expressions follow the view's lifecycle, so they stop
            // updating once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            viewModel = themeSelectViewModel
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner removes the observer with the view. This keeps a
        // duplicate observer from stacking up when the view is recreated from the back stack.
        navigatorViewModel.closeEvents.observe(viewLifecycleOwner, {
            findNavController().popBackStack()
        })
    }
}
