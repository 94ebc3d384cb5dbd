package show.grip.presentation.shared.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * A seek bar that also marks a selected range (make_highlight_interaction_view: the highlight's start and end over
 * the playback position). [minRange] and [maxRange] are on the bar's scale; -1 means unset, and the range is drawn
 * as a plain bar over the track only while both are set. [isMinSelected] tells which end was set last.
 */
class RangeSeekBar(context: Context, attrs: AttributeSet?) : AppCompatSeekBar(context, attrs) {

    var isMinSelected: Boolean = false

    var minRange: Int = -1

    var maxRange: Int = -1

    private val rangePaint = Paint().apply { color = 0x80FFFFFF.toInt() }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (max <= 0 || minRange < 0 || maxRange < minRange) return
        val trackWidth = width - paddingLeft - paddingRight
        val left = paddingLeft + trackWidth * minRange.coerceAtMost(max) / max.toFloat()
        val right = paddingLeft + trackWidth * maxRange.coerceAtMost(max) / max.toFloat()
        val centerY = height / 2f
        canvas.drawRect(left, centerY - 4f, right, centerY + 4f, rangePaint)
    }
}
