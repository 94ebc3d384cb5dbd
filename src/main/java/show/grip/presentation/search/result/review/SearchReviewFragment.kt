/*
 * Shows the reviews found for the "query" argument as a refreshable list and handles each review's
 * more menu. Two view models are shared across the activity: one for toasts and one for
 * navigation. The review action view model is scoped to this fragment and built with the toast
 * model. The search view model is built from those three plus the saved-state handle and the
 * query. A ReviewMoreAction emitted by the search view model opens the selector. From it, report
 * leads to the report popup, and block leads to a confirm dialog and then blockWriter.
 */
package show.grip.presentation.search.result.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common2.DensityUtils
import app.common2.hideOnUserStayPauseFragmentManager
import app.common2.removeOnPauseFragmentManager
import app.dispatch5.ColorIdSupplier
import app.dispatch5.ThemeIdSupplier
import app.layout.model.ReviewMoreAction
import app.live.product.ResourceIdProvider
import app.live.product.ResourceSupplier
import app.ui.binding.RefreshListBinding
import app.usecase.ReviewReportUseCase
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import common.unHighlightCardContent
import dialog.commonConfirmDialog
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import show.grip.R
import show.grip.domain.model.ReportCategory
import show.grip.presentation.report.TextReportDialogFragment
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.main.navigation.ReviewActionViewModel
import app.review.actions.SearchReviewAdapter
import app.recycler.grid.GridSpaceLookup
import app.recycler.grid.SpacingItemDecoration
import app.viewmodel2.FragmentViewModelProducer
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class SearchReviewFragment : Hilt_SearchReviewFragment<RefreshListBinding>() {
    /**
     * Builds the SearchReviewViewModel in the delegate below, not the navigator model.
     */
    @Inject lateinit var navigatorViewModelFactory: SearchReviewViewModel.Factory
    @Inject lateinit var reviewActionViewModelFactory : ReviewActionViewModel.ReviewActionViewModelFactory

    /**
     * Activity-scoped, so the same toast model is shared with other fragments of this activity and
     * passed into both fragment-scoped view models.
     */
    val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()
    /**
     * Activity-scoped and handed to SearchReviewViewModel as its navigator, so whoever observes
     * its events outside this fragment receives the navigation requests.
     */
    val navigatorViewModel: SearchReviewNavigatorViewModel by activityViewModels()

    /**
     * Fragment-scoped, but its factory injects the activity-level toast model.
     */
    val reviewActionViewModel: ReviewActionViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer { reviewActionViewModelFactory.create(toastViewModel) }
    )

    /**
     * Created lazily on first access, which also creates reviewActionViewModel; requireArguments
     * throws without arguments and requireNotNull throws when "query" is absent.
     */
    val searchReviewViewModel: SearchReviewViewModel by viewModels(
        factoryProducer = FragmentViewModelProducer(this) { handle, _ ->
            navigatorViewModelFactory.create(
                reviewActionViewModel, toastViewModel, navigatorViewModel, handle,
                requireNotNull(requireArguments().getString("query")),
            )
        }
    )

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RefreshListBinding {
        return RefreshListBinding.inflate(inflater, container, false)
            .also { dataBinding  ->
                dataBinding.run {
                    val adapter : SearchReviewAdapter = SearchReviewAdapter()
                    // Must come before the adapter is attached, since a RecyclerView adapter
                    // refuses to change stable-id mode once it has observers.
                    adapter.setHasStableIds(true)
                    itemList.adapter = adapter

                    itemList.addItemDecoration(
                        SpacingItemDecoration<LinearLayoutManager>(
                            GridSpaceLookup().apply {
                                // Spacing table keyed by item pairs: pairs with
                                // RecyclerView.NO_POSITION on one side get 35 dp, two -101 keys
                                // get 45 dp, each converted to pixels here.
                                putSpaceInfo(RecyclerView.NO_POSITION, -101, SpacingItemDecoration.SpaceInfo(DensityUtils.dpToPx(35)))
                                putSpaceInfo(-101, -101, SpacingItemDecoration.SpaceInfo(DensityUtils.dpToPx(45)))
                                putSpaceInfo(-101, RecyclerView.NO_POSITION, SpacingItemDecoration.SpaceInfo(DensityUtils.dpToPx(35)))
                            },
                            false
                        )
                    )

                    // Binds LiveData in the layout to the view lifecycle, so updates stop at
                    // onDestroyView instead of outliving the view.
                    lifecycleOwner = viewLifecycleOwner
                    // The layout binds the paging cache, not the search view model itself.
                    viewModel = searchReviewViewModel.pagingCache
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each ReviewMoreAction emitted opens a new more dialog; observing with viewLifecycleOwner
        // avoids stacking observers when the view is recreated.
        searchReviewViewModel.results.observe(viewLifecycleOwner, ::showMoreDialog)
        reviewActionViewModel.messageEvent.observe(viewLifecycleOwner) { toastViewModel.showTopPrimaryToast(it.toString()) }
        // Finished review actions clear the card highlight through the fragment manager returned
        // by that helper.
        reviewActionViewModel.reviewDoneEvents.observe(viewLifecycleOwner, hideOnUserStayPauseFragmentManager()::unHighlightCardContent)
    }

    /** The more menu of a review (as the review history's): report the review or block its writer. */
    fun showMoreDialog(action: ReviewMoreAction) {
        // Read once up front so both item labels resolve against the same context.
        val context = requireContext()
        SelectorDialogFragment().apply {
            // Report comes first and block second; each lambda runs only when its item is picked.
            addItem(context.getString(R.string.report_label)) { openReport(action) }
            addItem(context.getString(R.string.review_block_user)) { blockUserClick(action.writerId) }
        }.show(removeOnPauseFragmentManager(), null)
    }

    /** Reports the review with the chosen type and text once the login check passes; a failure goes to the action view model's message. */
    fun openReport(action: ReviewMoreAction) {
        TextReportDialogFragment.showPopup(removeOnPauseFragmentManager(), ReportCategory.REVIEW) { type, text ->
            reviewActionViewModel.checkLoginAndRun {
                // Success is ignored; the subscription is kept in the action view model's
                // disposables, so it lives as long as that model rather than the dialog.
                reviewActionViewModel.reportReview.execute(ReviewReportUseCase.Param(action.reviewSeq, type, text))
                    .subscribeBy(onError = { reviewActionViewModel.messageEvent.value = reviewActionViewModel.errorMessageConverter.toMessage(it) })
                    .addTo(reviewActionViewModel.disposables)
            }
        }
    }

    /** Asks before blocking the writer. */
    fun blockUserClick(userId: String) {
        // The block happens only from the confirm callback, never on the first click.
        commonConfirmDialog(removeOnPauseFragmentManager(), null) { builder ->
            builder.message(ResourceSupplier(4))
            builder.title(ResourceIdProvider(5))
            builder.negativeButton(ThemeIdSupplier(0))
            builder.positiveButton(ColorIdSupplier(0), false)
            builder.onConfirm { searchReviewViewModel.blockWriter(userId) }
        }
    }
}
