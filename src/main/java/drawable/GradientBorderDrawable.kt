/*
 * Paints a rounded rectangle filled with one colour and, while the border flag is set, a stroke
 * whose colour sweeps from start to end and back around the centre. Each bounds change recomputes
 * the inset rect and rebuilds the sweep shader centred on it. Draw applies the public rotation
 * matrix to that shader before stroking, so a caller spins the gradient by changing the matrix and
 * redrawing. Alpha and colour filter go to both paints.
 */
package drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.SweepGradient
import android.graphics.drawable.Drawable

/**
 * Rounded background of GradientBorderTextView: filled with [fillColor] and, while [borderVisible],
 * outlined by a [startColor]-to-[endColor] sweep gradient that [rotationMatrix] turns.
 */
class GradientBorderDrawable(
    private val startColor: Int,
    private val endColor: Int,
    private val borderWidth: Float,
    private val cornerRadius: Float,
    private val fillColor: Int,
) : Drawable() {
    val rotationMatrix = Matrix()
    val borderRect = RectF()
    var borderVisible = false

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = fillColor }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = borderWidth
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // The stroke is drawn centred on the rect, so it is inset by half its width to stay inside.
        val inset = borderWidth / 2
        borderRect.set(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset)
        // Repeating startColor as the last stop makes the sweep end where it began, so no hard
        // seam shows at the wrap-around angle.
        borderPaint.shader = SweepGradient(
            borderRect.centerX(), borderRect.centerY(),
            intArrayOf(startColor, endColor, startColor), null,
        )
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, fillPaint)
        if (borderVisible) {
            // The matrix is read on each draw, so changes show only on redraw; before the first
            // bounds change the shader is null and this is skipped.
            borderPaint.shader?.setLocalMatrix(rotationMatrix)
            canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, borderPaint)
        }
    }

    override fun setAlpha(alpha: Int) {
        fillPaint.alpha = alpha
        borderPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        fillPaint.colorFilter = colorFilter
        borderPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
