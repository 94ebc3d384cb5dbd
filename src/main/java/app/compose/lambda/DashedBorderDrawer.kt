/*
 * Draws a rounded-rectangle outline twice the corner radius tall, clipped so only its top half
 * shows. It converts dp to pixels with the scope's density. It draws on the scope's canvas between
 * save and restore. For example, radius 8 dp at density 2 gives 16 px, a 32 px tall rectangle at y
 * = 0, and a clip from 0 to 16.
 */
package app.compose.lambda

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

class DashedBorderDrawer(
    private val radiusDp: Float,
    private val strokeWidthDp: Float,
    private val color: Long
) : (DrawScope) -> Unit {

    /**
     * Always true, so every branch below picks the top-half geometry.
     */
    private val inverted = true

    override fun invoke(scope: DrawScope) {
        val radiusPx = with(scope) { Dp(radiusDp).toPx() }

        val clipTop = if (inverted) 0f else scope.size.height - radiusPx
        val clipBottom = if (inverted) radiusPx else scope.size.height

        val topLeft = Offset(0f, if (inverted) 0f else scope.size.height - 2 * radiusPx)
        val width = scope.size.width

        val canvas = scope.drawContext.canvas

        // Saving first lets restore in finally drop the clip even if drawing throws, keeping it
        // off later draws.
        canvas.save()
        try {
            canvas.clipRect(0f, clipTop, width, clipBottom)
            scope.drawRoundRect(
                color = Color(color.toULong()),
                topLeft = topLeft,
                size = Size(width, 2 * radiusPx),
                cornerRadius = CornerRadius(radiusPx, radiusPx),
                style = Stroke(width = with(scope) { Dp(strokeWidthDp).toPx() })
            )
        } finally {
            canvas.restore()
        }
    }
}
