/*
 * Draws a drawable resource stretched to the scope's size on the native canvas. A colour resource
 * tint is applied if one is given. The drawable is looked up again on every invoke, and nothing is
 * drawn when the lookup returns null.
 */
package app.compose.lambda

import android.content.Context
import android.graphics.Rect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.core.content.ContextCompat

class TintedDrawableDrawer(
    private val context: Context,
    private val drawableRes: Int,
    private val tint: Int?
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val canvas = scope.drawContext.canvas.nativeCanvas
        val drawable = ContextCompat.getDrawable(context, drawableRes)

        if (drawable != null) {
            // Fractional pixel sizes are truncated; for example, 10.7 becomes 10.
            drawable.bounds = Rect(0,
                0,
                scope.size.width.toInt(),
                scope.size.height.toInt())
            if (tint != null) {
                // The tint is a colour resource id, resolved to a colour before use.
                drawable.setTint(ContextCompat.getColor(context, tint))
            }
            drawable.draw(canvas)
        }
    }
}
