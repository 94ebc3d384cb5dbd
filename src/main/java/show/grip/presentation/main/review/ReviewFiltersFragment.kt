/*
 * Inflates the review filters screen: a spaced list of filters and a view switcher paged by a tabs
 * adapter, both bound to the filters view model's ui state.
 */
package show.grip.presentation.main.review

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.common2.dp
import app.recycler.grid.GridSpaceLookup
import app.recycler.grid.SpacingItemDecoration
import presentation.review.ReviewFilterDelegate
import presentation.review.ReviewFiltersAdapter
import app.ui.binding.SwitcherListBinding
import app.ui.flipper.ReviewTabsAdapter
import app.viewmodel2.FragmentViewModelProducer
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import javax.inject.Inject

class ReviewFiltersFragment : Hilt_ReviewFiltersFragment<SwitcherListBinding>() {
    @Inject
    lateinit var viewModelFactory: ReviewFiltersViewModel.ReviewFiltersViewModelFactory

    /**
     * Created lazily on first access through a producer that gets this fragment and a
     * ReviewFilterDelegate wrapping it.
     */
    private val filtersViewModel: ReviewFiltersViewModel by viewModels(
        factoryProducer = FragmentViewModelProducer(this, ReviewFilterDelegate(this@ReviewFiltersFragment))
    )
    val toastViewModel by activityViewModels<CommonBrabeLiaViewModel>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SwitcherListBinding {
        val filtersAdapter = ReviewFiltersAdapter().apply {
            // RecyclerView refuses to change stable ids once an adapter has observers, so this is
            // set before the adapter is attached below.
            setHasStableIds(true)
        }
        return SwitcherListBinding.inflate(inflater, container, false).apply {
            recyclerView.adapter = filtersAdapter
            // With no item animator, list updates apply instantly without change animations.
            recyclerView.itemAnimator = null
            // spacing rules keyed by the view types on either side of a gap
            val spacingLookup = GridSpaceLookup()
            spacingLookup.putSpaceInfo(-1, -101, SpacingItemDecoration.SpaceInfo(0f.dp, 2131230862))
            // Worked spacing: between two adjacent -101 items the gap is 6 dp; where a -1 sits
            // before or after a -101, the gap is 0.
            spacingLookup.putSpaceInfo(-101, -101, SpacingItemDecoration.SpaceInfo(6.dp, 2131230862))
            spacingLookup.putSpaceInfo(-101, -1, SpacingItemDecoration.SpaceInfo(0f.dp, 2131230862))
            recyclerView.addItemDecoration(SpacingItemDecoration<LinearLayoutManager>(spacingLookup, false))
            // childFragmentManager keeps the tab pages nested under this fragment's lifecycle.
            val tabsAdapter = ReviewTabsAdapter(childFragmentManager)
            viewSwitcher.adapter = tabsAdapter
            // The binding observes LiveData through the view's lifecycle, so updates stop when the
            // view is destroyed even if the fragment lives on.
            lifecycleOwner = viewLifecycleOwner
            viewModel = filtersViewModel.ui
        }
    }
}
