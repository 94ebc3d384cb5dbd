/*
 * Draws a component's content and then a dashed rounded-rectangle outline in one color over it. It
 * implements the (ContentDrawScope) -> Unit function type, so an instance can be passed wherever a
 * content-drawing lambda is expected.
 */
package app.compose.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

class DashedBorderDrawer(
    private val color: Color
) : (ContentDrawScope) -> Unit {

    override fun invoke(scope: ContentDrawScope) {
        scope.run {
            // The content is drawn first, so the border paints on top of it.
            drawContent()
            // Corners are 12dp and the stroke is 2dp. Dashes and gaps are 10 pixels each, not dp.
            drawRoundRect(
                color = color,
                cornerRadius = CornerRadius(12.dp.toPx()),
                style = Stroke(
                    width = 2.dp.toPx(),
                    pathEffect = PathEffect.dashPathEffect(
                        floatArrayOf(10f, 10f)
                    )
                )
            )
        }
    }
}
