/*
 * A seek bar that hides the platform thumb and draws its own drawables on the canvas. It draws a
 * marker at each Timeline position, a drag thumb while the dragging flag is set, and the theme's
 * thumb at the current progress. All of these are placed by positionToX, which insets the track by
 * one marker width on each side. Seek events go to a SeekBarChangeListener built with this view.
 * dragging and seekBarListener are internal, so code in the same module can read and set them.
 */
package co.dalleno.common.ui.widget.timeline

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import co.dalleno.common.R
import seekbarlistener.SeekBarChangeListener
import timelinelistener.TimelineSeekBarChangeListener
import timelinemodel.Timeline
import java.util.concurrent.atomic.AtomicBoolean

class TimelineSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatSeekBar(context, attrs, 0) {
    private val timelineMarker = requireNotNull(ContextCompat.getDrawable(context, R.drawable.ic_timeline_marker))
    private val dragThumb = requireNotNull(ContextCompat.getDrawable(context, R.drawable.ic_timeline_drag_thumb))
    /**
     * Property initializers run before the init block, so this keeps the theme's thumb before init
     * clears it. onDraw then draws it by hand.
     */
    private val thumbDrawable: Drawable? = thumb
    internal val dragging = AtomicBoolean(false)
    internal var seekBarListener: TimelineSeekBarChangeListener? = null

    var timelines: List<Timeline> = emptyList()
        set(value) {
            // An equal list skips the rebuild and redraw.
            if (field == value) {
                return
            }

            field = value
            // Maps each Timeline to its index. With duplicate equal Timelines, the last index
            // wins.
            timelineIndexes = field.withIndex().associate { it.value to it.index }
            invalidate()
        }
    var timelineIndexes: Map<Timeline, Int> = emptyMap()
    var selectedTimeline: Timeline? = null

    init {
        // Removes the built-in thumb so only the drawables drawn in onDraw appear. The following
        // setPadding call goes through the override to add the thumb offsets.
        thumb = null
        setPadding(0, 0, 0, 0)
        setOnSeekBarChangeListener(SeekBarChangeListener(this))
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Adds half the size difference between the drag thumb and the progress drawable on each
        // side. For example, a 40px-high thumb and a 10px-high track give 20 - 5 = 15px extra top
        // and bottom.
        val thumbParentDiffX = dragThumb.intrinsicWidth / 2 - progressDrawable.intrinsicWidth / 2
        val thumbParentDiffY = dragThumb.intrinsicHeight / 2 - progressDrawable.intrinsicHeight / 2
        super.setPadding(left + thumbParentDiffX, top + thumbParentDiffY, right + thumbParentDiffX, bottom + thumbParentDiffY)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Drawing order sets stacking: markers first, then the drag thumb, then the theme thumb on
        // top.
        timelines.forEach { timeline ->
            drawThumb(timelineMarker, timeline.position, canvas)
        }
        if (dragging.get()) {
            drawThumb(dragThumb, getProgress(), canvas)
        }
        thumbDrawable?.let { drawThumb(it, progress, canvas) }
    }

    private fun drawThumb(drawable: Drawable, progress: Int, canvas: Canvas) {
        // Centres the drawable horizontally on the progress position and vertically in the view.
        val left = positionToX(progress) - drawable.intrinsicWidth / 2
        val top = height / 2 - drawable.intrinsicHeight / 2

        drawable.bounds = Rect(
            left,
            top,
            left + drawable.intrinsicWidth,
            top + drawable.intrinsicHeight,
        )
        drawable.draw(canvas)
    }

    // Maps a progress value to an x coordinate, keeping one marker width free on each side
    private fun positionToX(position: Int): Int {
        val paddingX = paddingRight + paddingLeft
        val centalizedStart = paddingLeft + timelineMarker.intrinsicWidth
        val centalizedWidth = width - paddingX - timelineMarker.intrinsicWidth * 2

        // For example, width 500, padding 10 on each side and a 20px marker give a start of 30 and
        // a track of 440, so progress 50 of max 100 maps to x = 250. The Long math prevents Int
        // overflow, and a max of 0 falls back to 100 to avoid division by zero.
        return (centalizedStart + centalizedWidth.toLong() * position / (max.takeIf {
            it != 0
        } ?: 100)).toInt()
    }

    fun setOnTimelineSeekbarChangeListener(listener: TimelineSeekBarChangeListener?) {
        seekBarListener = listener
    }

}
