/*
 * Shows the gripper ranking detail as a refreshable list and turns the navigator's events into
 * navigation. createContentView inflates the layout, registers a view for each item model, sets
 * the spacing rules and binds the view model. onViewCreated then observes the close and user-page
 * events. The fragment and its view model get the same activity-scoped navigator, so calls the
 * view model makes come back here as events.
 */
package show.grip.presentation.main.discover.ranking.detail.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.RefreshListBinding7 as RefreshListBinding
import app.recycler.grid.SpacingItemDecoration
import app.recycler.grid.SpacingItemDecoration.SpaceInfo
import javax.inject.Inject
import adapter.BindingModelListAdapter
import rankingitem.ProductItemView
import rankingitem.ProductItemViewModel
import rankingitem.RankingItemView
import rankingitem.RankingItemViewModel
import show.grip.presentation.main.discover.ranking.detail.navigator.GripperRankingTabDetailViewNavigator
import app.recycler.spacing2.AnimationConstants
import app.recycler.spacing2.ItemSpaceResolver
import app.recycler.spacing2.PlayerConstants2
import userpage.UserPageNavDestFragmentDirections
import app.common2.DensityUtils
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class GripperRankingTabDetailNavDestFragment: Hilt_GripperRankingTabDetailNavDestFragment() {

    /**
     * Hilt fills this during attach, and the viewModel factory lambda reads it, so viewModel must
     * not be read before injection.
     */
    @Inject
    lateinit var viewModelFactory: GripperRankingTabDetailViewModelFactory

    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()

    // Created through the injected factory, wired to the activity-scoped toast shower and navigator
    private val viewModel: GripperRankingTabDetailViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            viewModelFactory.create(toastViewModel, navigatorViewModel)
        }
    )

    /**
     * viewModel's factory refers to this property even though it is declared later. That works
     * because the lambda runs only when viewModel is first read, after both delegates exist.
     */
    private val navigatorViewModel: GripperRankingTabDetailViewNavigator by activityViewModels()

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return RefreshListBinding.inflate(inflater, container, false).also {
            // Maps each item model class to the view constructor used to render it.
            it.list.adapter = BindingModelListAdapter().also {
                it.registerBindingModel(ProductItemViewModel::class.java, ::ProductItemView)
                it.registerBindingModel(RankingItemViewModel::class.java, ::RankingItemView)
            }
            it.list.addItemDecoration(
                SpacingItemDecoration<androidx.recyclerview.widget.LinearLayoutManager>(
                    ItemSpaceResolver().also {
                        // Each space rule is keyed by a pair of types, and the dp values are
                        // converted to pixels for the current density.
                        it.putSpaceInfo<AnimationConstants, AnimationConstants>(SpaceInfo(DensityUtils.dpToPx(15f)))
                        it.putSpaceInfo<ProductItemViewModel, RankingItemViewModel>(SpaceInfo(DensityUtils.dpToPx(15f)))
                        it.putSpaceInfo<AnimationConstants, PlayerConstants2>(SpaceInfo(DensityUtils.dpToPx(45f)))
                    },
                    false
                )
            )
            // Data binding needs the view's lifecycle owner so that LiveData bound in the layout
            // updates only while the view exists.
            it.lifecycleOwner = viewLifecycleOwner
            it.setViewModel(viewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigatorViewModel.apply {
            // Observing with viewLifecycleOwner removes these observers when the view is
            // destroyed, so a recreated view does not add a second set.
            closeEventLive.observe(
                viewLifecycleOwner,
                Observer {
                    findNavController().popBackStack()
                }
            )
            navigateEventLive.observe(
                viewLifecycleOwner,
                Observer {
                    // Copies the navigator's user-page arguments into the navigation action's own
                    // argument names.
                    findNavController()
                        .navigate(
                            UserPageNavDestFragmentDirections.Action(
                                userId = it.userId,
                                initialTabType = it.userPageTabType,
                            )
                        )
                }
            )
        }
    }
}
