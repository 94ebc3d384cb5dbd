/*
 * Builds the producer reviews screen: a titled list of review feed rows, bound to a reviews view
 * model created with this screen's user id. Three view models work together. An activity-scoped
 * navigator posts events that this fragment turns into nav-controller moves. A review-action view
 * model's messages become top toasts. The reviews view model's more-menu events open a selector
 * that leads to reporting the review or blocking its writer.
 */
package show.grip.presentation.producerreviews

import adapter.BindingModelListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.ui.binding.TitledListBinding
import app.recycler.grid.GridSpaceLookup
import app.recycler.grid.SpacingItemDecoration
import app.common2.dpToPx
import app.model4.ReviewFeedInflater
import app.obsabex.ProducerReviewsNavDestFragmentArgs
import javax.inject.Inject
import app.main.nav.ReviewDetailNavAction
import app.main.navigation.ActionToGripWebFragment
import app.main.navigation.ReportSubmitter
import app.main.navigation.ReviewActionViewModel
import app.callbacks5.ActionToReviewComment
import app.callbacks5.ActionToReviewHistory
import app.viewmodel2.ViewModelFactoryProducer
import app.common2.removeOnPauseFragmentManager
import app.dispatch5.ColorIdSupplier
import app.dispatch5.ThemeIdSupplier
import app.layout.model.ReviewMoreAction
import app.live.product.ResourceIdProvider
import app.live.product.ResourceSupplier
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import dialog.commonConfirmDialog
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import show.grip.R
import show.grip.domain.model.ReportCategory
import show.grip.presentation.report.TextReportDialogFragment

/**
 * Hosts the producer reviews list and turns view-model events into navigation and toasts.
 */
class ProducerReviewsNavDestFragment : Hilt_ProducerReviewsNavDestFragment<TitledListBinding>() {

    /**
     * Scoped to the activity, so this instance lives as long as the activity, not this fragment;
     * the reviews view model posts its navigation requests here.
     */
    private val navigatorViewModel by activityViewModels<ProducerReviewsNavigatorViewModel>()

    /**
     * Activity-scoped and public; both fragment-scoped view models receive it, and this fragment
     * also uses it to show action messages.
     */
    val toastViewModel by activityViewModels<CommonBrabeLiaViewModel>()

    /**
     * Read only inside the lazy factory below, so it must be injected before reviewActionViewModel
     * is first accessed.
     */
    @Inject
    lateinit var reviewActionViewModelFactory: ReviewActionViewModel.ReviewActionViewModelFactory

    /**
     * Created lazily on first access; the reviews view model's factory reads it, so building that
     * view model builds this one first.
     */
    private val reviewActionViewModel: ReviewActionViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer { reviewActionViewModelFactory.create(toastViewModel) }
    )

    @Inject
    lateinit var reviewsViewModelFactory: ProducerReviewsViewModel.ProducerReviewsViewModelFactory

    /**
     * Lazy; its first access is bindingModel in createBinding, which reads the userId navigation
     * argument and forces reviewActionViewModel into existence.
     */
    private val reviewsViewModel: ProducerReviewsViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            reviewsViewModelFactory.create(reviewActionViewModel, toastViewModel, navigatorViewModel, navArgs<ProducerReviewsNavDestFragmentArgs>().value.userId)
        }
    )

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TitledListBinding =
        TitledListBinding.inflate(inflater, container, false).apply {
            // Sets the refresh indicator's start and end offsets to 50 and 100 dp, converted to
            // pixels.
            refreshLayout.setProgressViewOffset(false, dpToPx(50F), dpToPx(100F))

            list.run {
                // Only FeedItemActions models are registered, so each row is inflated as a review
                // feed item.
                adapter = BindingModelListAdapter().apply {
                    registerBindingModel(ReviewFeedInflater.FeedItemActions::class.java) { parent -> ReviewFeedInflater.inflateReviewFeed(LayoutInflater.from(parent.context), parent) }
                }
                // Three spacing entries of 15, 45 and 35 dp, keyed by the pairs given and
                // converted to pixels once when the binding is built.
                addItemDecoration(
                    SpacingItemDecoration<LinearLayoutManager>(
                        GridSpaceLookup().apply {
                            putSpaceInfo(-1, -101, SpacingItemDecoration.SpaceInfo(dpToPx(15F)))
                            putSpaceInfo(-101, -101, SpacingItemDecoration.SpaceInfo(dpToPx(45F)))
                            putSpaceInfo(-101, -1, SpacingItemDecoration.SpaceInfo(dpToPx(35F)))
                        },
                        false
                    )
                )
            }

            // Gives the binding the view's lifecycle, so data observed by the layout stops
            // updating once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            setViewModel(reviewsViewModel.bindingModel)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers tied to viewLifecycleOwner are removed with the view, so a recreated view
        // registers fresh ones without doubling navigation.
        with(navigatorViewModel) {
            backEvent.observe(viewLifecycleOwner) { findNavController().popBackStack() }
            webEvent.observe(viewLifecycleOwner) { findNavController().navigate(ActionToGripWebFragment(it.webFragmentArgs, it.webDestType)) }
            // Only the user id from the review-history args is passed on.
            producerProfileEvent.observe(viewLifecycleOwner) { findNavController().navigate(ActionToReviewHistory(it.userId)) }
            reviewCommentEvent.observe(viewLifecycleOwner) { findNavController().navigate(ActionToReviewComment(it)) }
            reviewDetailEvent.observe(viewLifecycleOwner) { findNavController().navigate(ReviewDetailNavAction(it)) }
        }

        // Each message is converted with toString before it is shown.
        reviewActionViewModel.messageEvent.observe(viewLifecycleOwner) { toastViewModel.showTopPrimaryToast(it.toString()) }
        // Each more-menu event opens a new selector dialog for that review.
        reviewsViewModel.events.observe(viewLifecycleOwner) { showMoreDialog(it) }
    }

    /** The more menu of another writer's review, as the review history's: report the review or block its writer. */
    fun showMoreDialog(action: ReviewMoreAction) {
        val context = requireContext()
        SelectorDialogFragment().apply {
            // Both items capture the same action; reporting needs the review sequence, while
            // blocking needs only the writer id.
            addItem(context.getString(R.string.report_label)) { openReport(action) }
            addItem(context.getString(R.string.review_block_user)) { blockUserClick(action.writerId) }
        }.show(removeOnPauseFragmentManager(), null)
    }

    /** Reports the review with the chosen type and text once the login check passes ([ReportSubmitter]). */
    fun openReport(action: ReviewMoreAction) {
        // ReportSubmitter gets the action view model and the review sequence, so the report goes
        // through reviewActionViewModel, whose messageEvent this fragment shows as toasts.
        TextReportDialogFragment.showPopup(removeOnPauseFragmentManager(), ReportCategory.REVIEW, ReportSubmitter(reviewActionViewModel, action.reviewSeq))
    }

    /** Asks before blocking the writer; confirming blocks them (R8 `MultiActionFunction` 7), a failure is shown. */
    fun blockUserClick(writerId: String) {
        // Nothing is blocked until the user confirms this dialog.
        commonConfirmDialog(removeOnPauseFragmentManager(), null) { builder ->
            builder.message(ResourceSupplier(4))
            builder.title(ResourceIdProvider(5))
            builder.negativeButton(ThemeIdSupplier(0))
            builder.positiveButton(ColorIdSupplier(0), false)
            // Only errors are handled here, and they go to showError. The subscription is added to
            // the reviews view model's disposables, not to anything owned by the dialog or the
            // fragment.
            builder.onConfirm {
                reviewsViewModel.blockUser.execute(writerId)
                    .subscribeBy(onError = reviewsViewModel::showError)
                    .addTo(reviewsViewModel.disposables)
            }
        }
    }
}
