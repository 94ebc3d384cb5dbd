package app.telterio

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.beltefen.enroll.TitleLengthWatcher
import app.beltefen.recommend.RecommendAdapter
import app.recycler.scroll.VisibleRangeScrollListener
import app.ui.binding.FormBinding5
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import recommend.RecommendItem
import show.grip.presentation.beltefen.BelteFenViewModel
import show.grip.presentation.beltefen.enroll.EnrollBelteFenViewModel
import ui.widget.KeyboardDetector

/**
 * Decides whether the recommendation chip list is shown; call updateAiRecommendVisibility after
 * changing any of its inputs, since the flags are not observed.
 */
class AiRecommendVisibilityController(
    val requireBinding: () -> FormBinding5,
    val viewModel: EnrollBelteFenViewModel,
    val navSharedViewModel: BelteFenViewModel,
    val adapter: RecommendAdapter,
    val getViewLifecycleOwner: () -> LifecycleOwner,
    val brabeLia: CommonBrabeLiaViewModel,
    val keyboardDetector: KeyboardDetector,
    val visiblePositionChangeListener: VisibleRangeScrollListener
) {

    var isEnrolled = false
    var isActive = true

    // The product name input keeps to 40 characters and reports each change to the view model.
    fun initialize() {
        val nameInput = requireBinding().tertiaryInput
        nameInput.addTextChangedListener(TitleLengthWatcher(brabeLia, nameInput, viewModel::onProductNameChanged))
    }

    fun configureRecyclerView() {
        requireBinding().recyclerView.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@AiRecommendVisibilityController.adapter
        }
    }

    // The chips show while the name input has focus and the keyboard is up.
    fun configureInputMonitoring() {
        requireBinding().tertiaryInput.setOnFocusChangeListener { _, hasFocus ->
            isEnrolled = hasFocus
            updateAiRecommendVisibility()
        }
        keyboardDetector.addListener(object : KeyboardDetector.KeyboardListener {
            override fun onKeyboardChanged(heightPx: Int, isShowing: Boolean) {
                isActive = isShowing
                updateAiRecommendVisibility()
            }
        })
    }

    fun startCollectingRecommendations() {
        viewModel.recommendTags.observe(getViewLifecycleOwner()) { names ->
            // Submitted before scrolling so the scroll applies to the new contents; an AI pick
            // brings the list back to its start.
            adapter.submitList(names) {
                if (names.any { it.state == RecommendItem.RecommendItemState.AI }) {
                    requireBinding().recyclerView.scrollToPosition(0)
                }
            }
            updateAiRecommendVisibility()
        }
    }

    fun addScrollListener() {
        requireBinding().recyclerView.addOnScrollListener(visiblePositionChangeListener)
    }

    fun updateAiRecommendVisibility() {
        // Binding is fetched per call so a recreated view is always the one updated.
        val binding = requireBinding()
        val hasRecommendations = viewModel.recommendTags.value.isNullOrEmpty().not()

        // Shown only while focused, with the keyboard up, and when there is something to show.
        binding.recyclerView.visibility =
            if (isEnrolled && isActive && hasRecommendations) View.VISIBLE else View.GONE
    }
}
