package app.telterio

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.beltefen.recommend.RecommendAdapter
import app.recycler.scroll.VisibleRangeScrollListener
import app.ui.binding.FormBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import show.grip.presentation.beltefen.BelteFenViewModel
import show.grip.presentation.beltefen.enroll.EnrollBelteFenViewModel
import ui.widget.KeyboardDetector

/**
 * Decides whether the AI recommendation layout is shown; call updateAiRecommendVisibility after
 * changing any of its inputs, since the flags are not observed.
 */
class AiRecommendVisibilityController(
    val requireBinding: () -> FormBinding,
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

    fun updateAiRecommendVisibility() {
        // Binding is fetched per call so a recreated view is always the one updated.
        val binding = requireBinding()
        // Either list having entries is enough; both empty hides the layout.
        val hasPositionAndCount =
            (viewModel.countSubject.state.value.isNotEmpty() || viewModel.indexSubject.state.value.isNotEmpty())

        // Shown only while enrolled, active and at least one of the lists has entries
        binding.aiRecommendLayout.visibility =
            if (isEnrolled && isActive && hasPositionAndCount) View.VISIBLE else View.GONE
    }
}
