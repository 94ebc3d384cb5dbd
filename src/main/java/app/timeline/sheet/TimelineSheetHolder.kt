package app.timeline.sheet

import bottomsheet.BottomSheetHelper
import co.dalleno.timeline.ui.timelinelist.view.fragment.BindingAccessor
import co.dalleno.timeline.ui.timelinelist.viewmodel.TimelineListViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import timelineadapter.TimelineDataAdapter
import timelinebinding.TimelineBinding
import timelineevent.TimelineEventReceiver

/**
 * Holds the bottom sheet fragment with its binding accessor, data adapter and event receiver.
 *
 * @property bottomSheetFragment
 */
class TimelineSheetHolder(
    bottomSheetFragment: BottomSheetDialogFragment,
    requireBinding: BindingAccessor,
    dataAdapter: TimelineDataAdapter,
    eventReceiver: TimelineListViewModel,
) {

    /**
     * Same fragment that bottomSheetHelper is built from, so both refer to one sheet.
     */
    val bottomSheetFragment: BottomSheetDialogFragment = bottomSheetFragment

    /**
     * Accessor of the binding.
     */
    val requireBinding: () -> TimelineBinding = requireBinding

    /**
     * Kept as passed in; the holder does not create or own a separate adapter.
     */
    val dataAdapter: TimelineDataAdapter = dataAdapter

    /**
     * Event receiver.
     */
    val eventReceiver: TimelineEventReceiver = eventReceiver

    /**
     * Helper created for the bottom sheet fragment.
     */
    val bottomSheetHelper: BottomSheetHelper = BottomSheetHelper(bottomSheetFragment)
}
