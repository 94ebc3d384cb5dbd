package show.grip.presentation.reviewhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.main.navigation.ReviewActionViewModel
import action.observeActions
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.CollapsingListBinding2
import app.recycler.grid.GridSpaceLookup
import app.recycler.grid.SpacingItemDecoration
import javax.inject.Inject
import app.review.navigation.ReviewHistoryAdapter
import app.common2.DensityUtils
import app.viewmodel2.ViewModelFactoryProducer

/**
 * Lists a user's review history. The navigator and toast view models are activity-scoped and
 * shared; the history and action view models are scoped to this fragment.
 */
@AndroidEntryPoint
class ReviewHistoryNavDestFragment : Hilt_ReviewHistoryNavDestFragment<CollapsingListBinding2>() {

    @Inject
    lateinit var historyViewModelFactory: ReviewHistoryViewModel.ReviewHistoryViewModelFactory

    @Inject
    lateinit var actionViewModelFactory: ReviewActionViewModel.ReviewActionViewModelFactory

    private val navigatorViewModel by activityViewModels<ReviewHistoryNavigatorViewModel>()

    private val toastViewModel by activityViewModels<CommonBrabeLiaViewModel>()

    private val actionViewModel by viewModels<ReviewActionViewModel>(
        factoryProducer = ViewModelFactoryProducer { actionViewModelFactory.create() }
    )

    private val historyViewModel by viewModels<ReviewHistoryViewModel>(
        factoryProducer = ViewModelFactoryProducer { historyViewModelFactory.create() }
    )

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CollapsingListBinding2 =
        CollapsingListBinding2.inflate(inflater, container, false).apply {
            recyclerView.adapter =
                ReviewHistoryAdapter()
                    .apply { setHasStableIds(true) }
            recyclerView.addItemDecoration(
                SpacingItemDecoration(
                    GridSpaceLookup().apply {
                        // These three rules add spacing between item types -1 and -101: 35dp
                        // between different types and 45dp between two -101 items. The dp values
                        // are turned into px for the current density.
                        putSpaceInfo(-1, -101, SpacingItemDecoration.SpaceInfo(DensityUtils.dpToPx(35f), 0, 6, 0))
                        putSpaceInfo(-101, -101, SpacingItemDecoration.SpaceInfo(DensityUtils.dpToPx(45f), 0, 6, 0))
                        putSpaceInfo(-101, -1, SpacingItemDecoration.SpaceInfo(DensityUtils.dpToPx(35f), 0, 6, 0))
                    },
                    false
                )
            )
            // Clearing the listener stops the collapsing toolbar from reacting to window insets.
            collapsingToolbar.setOnApplyWindowInsetsListener(null)
            // The binding needs the view's lifecycle, not the fragment's, so LiveData bindings
            // stop when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            viewModel = historyViewModel.content
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        historyViewModel.events.observe(viewLifecycleOwner) { handleHistoryViewEvent(it) }
        // The events are observed with viewLifecycleOwner, so a view that has been recreated does
        // not get duplicate observers.
        navigatorViewModel.closeEvent.observe(viewLifecycleOwner) { canGoBack() }
        navigatorViewModel.reviewDetailEvent.observe(viewLifecycleOwner) { navigate(it) }
        navigatorViewModel.productEvent.observe(viewLifecycleOwner) { navigate(it) }
        navigatorViewModel.commentEvent.observe(viewLifecycleOwner) { navigate(it) }
        observeActions(actionViewModel, this)
    }

}
