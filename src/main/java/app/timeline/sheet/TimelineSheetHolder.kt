package app.timeline.sheet

import android.view.View
import co.dalleno.timeline.ui.timelinelist.view.fragment.TimelineListAdapter as TimelineDataAdapter
import databinding.TimelineListBottomSheetBinding as TimelineBinding

/**
 * Holds the bottom sheet's binding accessor, data adapter and close request.
 */
class TimelineSheetHolder(
    binding: () -> TimelineBinding,
    adapter: TimelineDataAdapter,
    onCloseRequest: () -> Unit,
) {

    /**
     * Accessor of the binding.
     */
    val binding: () -> TimelineBinding = binding

    /**
     * Kept as passed in; the holder does not create or own a separate adapter.
     */
    val adapter: TimelineDataAdapter = adapter

    val onCloseRequest: () -> Unit = onCloseRequest

    /** Sizes the sheet's content to the device: at least half the screen's height. */
    val device = SheetSize

    object SheetSize {
        fun applyTo(root: View) {
            root.minimumHeight = root.resources.displayMetrics.heightPixels / 2
        }
    }
}
