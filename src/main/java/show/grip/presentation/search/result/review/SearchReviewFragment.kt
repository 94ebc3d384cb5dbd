package show.grip.presentation.search.result.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import binding.RefreshListBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.main.navigation.ReviewActionViewModel
import app.review.actions.SearchReviewAdapter
import app.recycler.grid.GridSpaceLookup
import app.recycler.grid.SpacingItemDecoration
import util.px
import util.resolveFragmentManager
import app.viewmodel2.FragmentViewModelProducer
import app.viewmodel2.ViewModelFactoryProducer

/**
 * Both injected factories are read only when the lazy view models are first accessed, which
 * happens after Hilt has injected this fragment.
 */
@AndroidEntryPoint
class SearchReviewFragment : Hilt_SearchReviewFragment<RefreshListBinding>() {
    @Inject lateinit var navigatorViewModelFactory: SearchReviewViewModel.SearchReviewViewModelFactory
    @Inject lateinit var reviewActionViewModelFactory : ReviewActionViewModel.ReviewActionViewModelFactory

    /**
     * Activity-scoped, so this instance is shared with any other fragment in the same activity,
     * which lets the host observe navigation requests made here.
     */
    val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()
    val navigatorViewModel: SearchReviewNavigatorViewModel by activityViewModels()

    val reviewActionViewModel: ReviewActionViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer { reviewActionViewModelFactory.create() }
    )

    /**
     * The producer passes this fragment's saved-state handle to the factory, so the view model is
     * built per fragment rather than per activity.
     */
    val searchReviewViewModel: SearchReviewViewModel by viewModels(
        factoryProducer = FragmentViewModelProducer(this) { handle -> navigatorViewModelFactory.create(handle) }
    )

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RefreshListBinding {
        return RefreshListBinding.inflate(inflater, container, false)
            .also { dataBinding  ->
                dataBinding.run {
                    val adapter : SearchReviewAdapter = SearchReviewAdapter()
                    // Stable ids require the adapter to return an id per item that stays the same
                    // across updates, so RecyclerView can keep views and animations tied to items.
                    adapter.setHasStableIds(true)
                    recyclerView.adapter = adapter

                    recyclerView.addItemDecoration(
                        SpacingItemDecoration(
                            GridSpaceLookup().apply {
                                // The three entries use the same -101 key; the entries with
                                // NO_POSITION get 35px and the -101 to -101 pair gets 45px.
                                putSpaceInfo(RecyclerView.NO_POSITION, -101, SpacingItemDecoration.SpaceInfo(35.px))
                                putSpaceInfo(-101, -101, SpacingItemDecoration.SpaceInfo(45.px))
                                putSpaceInfo(-101, RecyclerView.NO_POSITION, SpacingItemDecoration.SpaceInfo(35.px))
                            },
                            false
                        )
                    )

                    // Without a lifecycle owner, the binding would not react to LiveData changes
                    // in the layout.
                    lifecycleOwner = viewLifecycleOwner
                    viewModel = searchReviewViewModel.pagingCache
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing on the view lifecycle removes the observer when the view is destroyed, so a
        // recreated view does not get duplicate callbacks.
        searchReviewViewModel.results.observe(
            viewLifecycleOwner,
            ::dispatchTo
        )

        with(reviewActionViewModel) {
            // One fragment manager is resolved here and shared by both sheet and dialog dispatch.
            val fragmentManager = resolveFragmentManager(this@SearchReviewFragment)

            sheetEvent.observe(
                viewLifecycleOwner,
                dispatchTo(fragmentManager)
            )

            dialogEvent.observe(
                viewLifecycleOwner,
                dispatchTo(fragmentManager)
            )
        }
    }
}
