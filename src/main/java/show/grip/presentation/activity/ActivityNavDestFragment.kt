/*
 * Shows the notice category list with a tab pager and links it to activity-level navigation.
 * createBinding sets up the list adapter, spacing and pager, and binds the category state from a
 * fragment-scoped filter view model. onViewCreated turns one-shot events from the activity-scoped
 * navigator into navigation calls or finishing the activity. The filter model gets its navigator
 * from the injected factory, so its callbacks come back through these observers.
 */
package show.grip.presentation.activity

import notilist.NoticeCategoryAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ListScreenBinding5
import app.recycler.grid.GridSpaceLookup
import app.recycler.grid.SpacingItemDecoration
import app.common2.dpToPx
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import app.ui.flipper.ReviewTabsAdapter
import show.grip.presentation.main.MainTabControllerViewModel
import app.viewmodel2.SavedStateViewModelFactoryProducer

@AndroidEntryPoint
class ActivityNavDestFragment : Hilt_ActivityNavDestFragment<ListScreenBinding5>() {

    @Inject
    lateinit var viewModelFactory: ActivityScopeFactory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navigatorViewModel = activityNavigatorViewModel
        val viewLifecycleOwner = viewLifecycleOwner
        // Observers use the view lifecycle, so they stop when the view is destroyed and are added
        // again on each new view.
        navigatorViewModel.rateAppEvent.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }

        // The logout event closes the whole activity, not just this destination.
        navigatorViewModel.logoutEvent.observe(viewLifecycleOwner) {
            requireActivity().finish()
        }

        navigatorViewModel.userProfileEvent.observe(viewLifecycleOwner) {
            findNavController().navigate(it)
        }

        navigatorViewModel.dismissEvent.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }

        navigatorViewModel.myHistoryEvent.observe(viewLifecycleOwner) {
            findNavController().navigate(it)
        }

        navigatorViewModel.searchEvent.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ListScreenBinding5 {
        val fragmentManager = childFragmentManager
        return ListScreenBinding5.inflate(inflater, container, false).apply {
            // Stable ids and a null item animator keep rows from flashing or re-animating when the
            // list is refreshed.
            recyclerView.adapter = NoticeCategoryAdapter().apply { setHasStableIds(true) }
            recyclerView.itemAnimator = null

            recyclerView.addItemDecoration(
                SpacingItemDecoration<LinearLayoutManager>(
                    GridSpaceLookup().apply {
                        // Spacing of 0, 5 and 0 dp is set for each pair of item keys, all with the
                        // same resource id.
                        putSpaceInfo(-1, -101, SpacingItemDecoration.SpaceInfo(dpToPx(0f), 2131230862))

                        putSpaceInfo(-101, -101, SpacingItemDecoration.SpaceInfo(dpToPx(5f), 2131230862))

                        putSpaceInfo(-101, -1, SpacingItemDecoration.SpaceInfo(dpToPx(0f), 2131230862))
                    },
                    false
                )
            )

            // The pager's pages are nested in this fragment, so it uses the child fragment manager
            // captured above.
            viewSwitcher.adapter = ReviewTabsAdapter(fragmentManager)
            lifecycleOwner = viewLifecycleOwner
            // Reading noticeFilterViewModel here creates it lazily through the factory below, so
            // the injected factory must already be set when the binding is built.
            setViewModel(this@ActivityNavDestFragment.noticeFilterViewModel.categoryState)
        }
    }

    private val activityNavigatorViewModel by activityViewModels<ActivityNavigatorViewModel>()

    private val mainTabControllerViewModel by activityViewModels<MainTabControllerViewModel>()

    /**
     * The factory producer hands the injected factory the shared navigator and the value supplied
     * by SavedStateViewModelFactoryProducer, tying this fragment's filter model to activity-wide
     * navigation.
     */
    private val noticeFilterViewModel by viewModels<NoticeFilterViewModel>(
        factoryProducer = SavedStateViewModelFactoryProducer(this) { viewModelFactory.create(activityNavigatorViewModel, it) }
    )
}
