package timelinelistener

import co.dalleno.common.ui.widget.timeline.TimelineSeekBar

/**
 * What a TimelineSeekBar reports to its owner: progress changes (fromUser for drags) and the
 * start and end of a drag.
 */
interface TimelineSeekBarChangeListener {
    fun onProgressChanged(seekBar: TimelineSeekBar, progress: Int, fromUser: Boolean)

    fun onStartTrackingTouch(seekBar: TimelineSeekBar)

    fun onStopTrackingTouch(seekBar: TimelineSeekBar)
}
