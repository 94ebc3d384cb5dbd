package renderer

import androidx.fragment.app.Fragment
import co.dalleno.timeline.ui.timelinelist.view.fragment.TimelineListAdapter
import timeline.TimelineListUiState

/** Hands the timeline sheet's paged products to its list adapter. */
class TimelineListRenderer(
    private val fragment: Fragment,
    private val dataSource: TimelineListAdapter,
) {
    fun render(state: TimelineListUiState) {
        dataSource.submitData(fragment.viewLifecycleOwner.lifecycle, state.pagingList)
    }
}
