package show.grip.presentation.producerreviews

import adapter.BindingModelListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui.binding.ScreenBinding
import co.dalleno.common.toast.core.model.CommonToastItem
import co.dalleno.common.toast.core.model.CommonToastType
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.ui.binding.TitledListBinding
import app.recycler.grid.SpacingItemDecoration
import decoration.SpacingRules
import app.common2.dpToPx
import extensions.hostFragmentManager
import feed.ReviewFeedItem
import javax.inject.Inject
import app.main.navigation.ReviewActionViewModel
import show.grip.R
import app.viewmodel2.ViewModelFactoryProducer

/**
 * Hosts the producer reviews list and turns view-model events into navigation, toasts and dialogs.
 */
internal class ProducerReviewsNavDestFragment : Hilt_ProducerReviewsNavDestFragment<ScreenBinding>() {

    /**
     * Scoped to the activity, so navigation events are shared with every fragment using this
     * navigator and outlive a single view.
     */
    private val navigatorViewModel by activityViewModels<ProducerReviewsNavigatorViewModel>()

    val toastViewModel by activityViewModels<CommonBrabeLiaViewModel>()

    @Inject
    lateinit var reviewActionViewModelFactory: ReviewActionViewModel.ReviewActionViewModelFactory

    /**
     * The injected factory is read lazily on first access, so this view model must not be touched
     * before injection has run.
     */
    private val reviewActionViewModel: ReviewActionViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer { reviewActionViewModelFactory }
    )

    @Inject
    lateinit var reviewsViewModelFactory: ProducerReviewsViewModel.ProducerReviewsViewModelFactory

    private val reviewsViewModel: ProducerReviewsViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer { reviewsViewModelFactory }
    )

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ScreenBinding =
        TitledListBinding.inflate(inflater, container, false).apply {
            // The refresh indicator offsets are given in dp and converted to pixels for the
            // current screen density.
            refreshLayout.setIndicatorOffsets(dpToPx(50), dpToPx(100))

            list.run {
                adapter = BindingModelListAdapter().apply {
                    // Each feed item is bound as its own binding model, with no conversion.
                    map<ReviewFeedItem.FeedItemActions, Any> { it }
                }
                addItemDecoration(
                    SpacingItemDecoration(
                        SpacingRules().apply {
                            // The spacing rules are keyed by ordered pairs of the same two ids.
                            // Each pair gets its own gap: 15, 45 or 35 dp.
                            between(-1, -101, SpacingItemDecoration.Spacing(dpToPx(15), 0, 6, 0))
                            between(-101, -101, SpacingItemDecoration.Spacing(dpToPx(45), 0, 6, 0))
                            between(-101, -1, SpacingItemDecoration.Spacing(dpToPx(35), 0, 6, 0))
                        },
                        false
                    )
                )
            }

            // Binds to the view lifecycle rather than the fragment's, so observers stop when the
            // view is destroyed and the fragment stays alive.
            lifecycleOwner = viewLifecycleOwner
            viewModel = reviewsViewModel.bindingModel
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every observer below uses viewLifecycleOwner, so a rebuilt view re-registers once and
        // never stacks duplicate handlers.
        with(navigatorViewModel) {
            backEvent.observe(viewLifecycleOwner) { it.performOnBack() }
            webEvent.observe(viewLifecycleOwner) { it.open() }
            producerProfileEvent.observe(viewLifecycleOwner) { it.open() }
            reviewCommentEvent.observe(viewLifecycleOwner) { it.open() }
            reviewDetailEvent.observe(viewLifecycleOwner) { it.open() }
        }

        reviewsViewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is ProducerReviewsViewModel.ProducerReviewsEvent.LoadFailure -> {
                    toastViewModel.showToast(CommonToastItem(R.string.review_history_failure_title, CommonToastType.ERROR))
                }
            }
        }

        with(reviewActionViewModel) {
            // Dialogs and toasts go through the host fragment manager, captured once for both
            // observers.
            val fragmentManager = hostFragmentManager()
            showConfirmAction.observe(viewLifecycleOwner) { it.show(fragmentManager) }
            showToast.observe(viewLifecycleOwner) { it.show(fragmentManager, this) }
        }
    }
}
