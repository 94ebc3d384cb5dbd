/*
 * Shows one user's review history as a collapsing-toolbar list and carries out the actions that
 * list requests. The history view model is built from the action view model, the activity-scoped
 * navigator, the userId nav argument and the toast view model. The navigator's events are then
 * turned into NavController calls in onViewCreated. A more-menu event from the history view model
 * opens a selector for reporting or blocking. Blocking asks for confirmation first and then
 * signals the content's block relay.
 */
package show.grip.presentation.reviewhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.main.navigation.ReportSubmitter
import app.main.navigation.ReviewActionViewModel
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.CollapsingListBinding2
import app.recycler.grid.GridSpaceLookup
import app.recycler.grid.SpacingItemDecoration
import javax.inject.Inject
import app.review.navigation.ReviewHistoryAdapter
import app.common2.DensityUtils
import app.viewmodel2.ViewModelFactoryProducer
import app.review.navigation.ReviewHistoryNavDestFragmentArgs
import app.layout.model.ReviewMoreAction
import app.common2.hideOnUserStayPauseFragmentManager
import app.common2.removeOnPauseFragmentManager
import app.dispatch5.ColorIdSupplier
import app.dispatch5.ThemeIdSupplier
import app.live.product.ResourceIdProvider
import app.live.product.ResourceSupplier
import app.main.nav.ReviewCommentNavAction
import app.main.nav.ReviewDetailNavAction
import app.main.navigation.ActionToGripWebFragment
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import common.unHighlightCardContent
import dialog.commonConfirmDialog
import show.grip.R
import show.grip.domain.model.ReportCategory
import show.grip.presentation.report.TextReportDialogFragment

@AndroidEntryPoint
class ReviewHistoryNavDestFragment : Hilt_ReviewHistoryNavDestFragment<CollapsingListBinding2>() {

    @Inject
    lateinit var historyViewModelFactory: ReviewHistoryViewModel.ReviewHistoryViewModelFactory

    @Inject
    lateinit var actionViewModelFactory: ReviewActionViewModel.ReviewActionViewModelFactory

    /**
     * Activity scope keeps a single navigator instance across fragments of the activity. The
     * history view model posts requests to it, and this fragment observes them.
     */
    private val navigatorViewModel by activityViewModels<ReviewHistoryNavigatorViewModel>()

    private val toastViewModel by activityViewModels<CommonBrabeLiaViewModel>()

    /**
     * Created lazily on first access. Its factory needs the activity-scoped toast view model,
     * which is injected into the new instance.
     */
    private val actionViewModel by viewModels<ReviewActionViewModel>(
        factoryProducer = ViewModelFactoryProducer { actionViewModelFactory.create(toastViewModel) }
    )

    /**
     * The factory reads navArgs when historyViewModel is first accessed, which happens in
     * createBinding. The fragment's arguments must already hold userId by then, or reading them
     * fails.
     */
    private val historyViewModel by viewModels<ReviewHistoryViewModel>(
        factoryProducer = ViewModelFactoryProducer {
            historyViewModelFactory.create(actionViewModel, navigatorViewModel, navArgs<ReviewHistoryNavDestFragmentArgs>().value.userId, toastViewModel)
        }
    )

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CollapsingListBinding2 =
        CollapsingListBinding2.inflate(inflater, container, false).apply {
            // With stable ids, RecyclerView can match items across updates, so the adapter must
            // return a unique id for each item.
            recyclerView.adapter =
                ReviewHistoryAdapter()
                    .apply { setHasStableIds(true) }
            recyclerView.addItemDecoration(
                SpacingItemDecoration<LinearLayoutManager>(
                    GridSpaceLookup().apply {
                        // The three spacing rules are keyed by pairs of values, and their 35, 45
                        // and 35 dp sizes are converted to pixels once, when the binding is
                        // created.
                        putSpaceInfo(-1, -101, SpacingItemDecoration.SpaceInfo(DensityUtils.dpToPx(35f)))
                        putSpaceInfo(-101, -101, SpacingItemDecoration.SpaceInfo(DensityUtils.dpToPx(45f)))
                        putSpaceInfo(-101, -1, SpacingItemDecoration.SpaceInfo(DensityUtils.dpToPx(35f)))
                    },
                    false
                )
            )
            // Removing the listener stops the collapsing toolbar from handling window insets
            // itself.
            collapsingToolbar.setOnApplyWindowInsetsListener(null)
            // The lifecycle owner lets the binding's LiveData update only while this view exists.
            // Content is bound only after the adapter and decoration are set.
            lifecycleOwner = viewLifecycleOwner
            setViewModel(historyViewModel.content)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every observer is tied to viewLifecycleOwner, so it is removed when the view is
        // destroyed and registered again when the view is recreated. This keeps a navigation from
        // firing twice.
        historyViewModel.events.observe(viewLifecycleOwner) { showMoreDialog(it) }
        navigatorViewModel.closeEvent.observe(viewLifecycleOwner) { findNavController().popBackStack() }
        navigatorViewModel.reviewDetailEvent.observe(viewLifecycleOwner) { findNavController().navigate(ReviewDetailNavAction(it)) }
        navigatorViewModel.productEvent.observe(viewLifecycleOwner) {
            findNavController().navigate(ActionToGripWebFragment(it.webFragmentArgs, it.webDestType))
        }
        navigatorViewModel.commentEvent.observe(viewLifecycleOwner) { findNavController().navigate(ReviewCommentNavAction(it)) }
        actionViewModel.messageEvent.observe(viewLifecycleOwner) { toastViewModel.showTopPrimaryToast(it.toString()) }
        // Each finished review action is passed to unHighlightCardContent on the fragment manager
        // returned by hideOnUserStayPauseFragmentManager.
        actionViewModel.reviewDoneEvents.observe(viewLifecycleOwner, hideOnUserStayPauseFragmentManager()::unHighlightCardContent)
    }

    /** The more menu of another writer's review: report the review or block its writer. */
    fun showMoreDialog(action: ReviewMoreAction) {
        val context = requireContext()
        // Both items act on the same ReviewMoreAction: reporting uses the whole action, and
        // blocking uses only its writerId.
        SelectorDialogFragment().apply {
            addItem(context.getString(R.string.report_label)) { openReport(action) }
            addItem(context.getString(R.string.review_block_user)) { blockUserClick(action.writerId) }
        }.show(removeOnPauseFragmentManager(), null)
    }

    /** Reports the review with the chosen type and text once the login check passes ([ReportSubmitter]). */
    fun openReport(action: ReviewMoreAction) {
        TextReportDialogFragment.showPopup(removeOnPauseFragmentManager(), ReportCategory.REVIEW, ReportSubmitter(actionViewModel, action.reviewSeq))
    }

    /** Asks before blocking the writer; confirming blocks and leaves the screen. */
    fun blockUserClick(userId: String) {
        commonConfirmDialog(removeOnPauseFragmentManager(), null) { builder ->
            builder.message(ResourceSupplier(4))
            builder.title(ResourceIdProvider(5))
            builder.negativeButton(ThemeIdSupplier(0))
            builder.positiveButton(ColorIdSupplier(0), false)
            // This dialog only emits Unit into blockRelay. The actual block is done by whatever
            // subscribes to that relay.
            builder.onConfirm { historyViewModel.content.blockRelay.accept(Unit) }
        }
    }

}
