package seekbarlistener

import android.widget.SeekBar
import co.dalleno.common.ui.widget.timeline.TimelineSeekBar

/**
 * The seek bar listener a TimelineSeekBar sets on itself: it keeps the bar's dragging flag (the
 * bar draws its drag thumb while it is set) and passes each callback to the bar's
 * timeline listener, if one is set.
 */
class SeekBarChangeListener(private val seekBar: TimelineSeekBar) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
        seekBar.seekBarListener?.onProgressChanged(seekBar, progress, fromUser)
    }

    override fun onStartTrackingTouch(bar: SeekBar?) {
        seekBar.dragging.set(true)
        seekBar.invalidate()
        seekBar.seekBarListener?.onStartTrackingTouch(seekBar)
    }

    override fun onStopTrackingTouch(bar: SeekBar?) {
        seekBar.dragging.set(false)
        seekBar.invalidate()
        seekBar.seekBarListener?.onStopTrackingTouch(seekBar)
    }
}
