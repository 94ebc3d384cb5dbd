/*
 * Used as a drawing lambda, this draws a framed seek bar track and a movable thumb onto a draw
 * scope. Each call draws a top border, a bottom border and a filled band between them, all from
 * start to end. It then reads the controller's current value and draws a rounded thumb centred
 * there. Fixed sizes are converted to pixels with toPx. Start, end, the thumb position and the
 * thumb width are used directly as pixel values.
 */
package app.jaltetix.view

import corners.RoundRect
import drawing.DrawScope
import graphics.ColorBrush
import offsets.Offset
import runtime.SeekBarController
import sizes.CornerRadius

class CanvasDividerDrawer(
    val start: Float,
    val end: Float,
    val color: Long,
    val thumbWidth: Int,
    val thumbPosition: SeekBarController,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val baseColor = ColorBrush.base
        val top = drawScope.toPx(1f)
        val topLeft = Offset.create(start, top)
        val width = end - start
        val borderHeight = 3f

        // Top border.
        drawScope.drawRect(baseColor, topLeft, CornerRadius.create(width, drawScope.toPx(borderHeight)))

        val frameHeight = 44f
        val frameBottom = drawScope.toPx(frameHeight)
        val gap = 2f

        // Bottom border.
        drawScope.drawRect(
            baseColor,
            Offset.create(start, frameBottom - drawScope.toPx(gap)),
            CornerRadius.create(width, drawScope.toPx(borderHeight))
        )

        // Filled area between the borders.
        val innerTopLeft = Offset.create(start, drawScope.toPx(borderHeight))
        val innerSize = CornerRadius.create(width, drawScope.toPx(frameHeight) - drawScope.toPx(borderHeight) * gap)
        drawScope.drawRect(color, innerTopLeft, innerSize)

        // Thumb centred on the current position.
        val position = thumbPosition.getValue()
        // thumbWidth / 2 is integer division, so an odd width such as 25 places the thumb's left
        // edge 12 pixels left of the position.
        val thumbTopLeft = Offset.create(position - thumbWidth / 2, 0.0f)
        val thumbSize = CornerRadius.create(thumbWidth.toFloat(), drawScope.toPx(46f))
        val radius = drawScope.toPx(gap)
        drawScope.drawRoundRect(baseColor, thumbTopLeft, thumbSize, RoundRect.create(radius, radius))
    }
}
