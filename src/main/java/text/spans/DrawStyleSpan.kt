/*
 * A text span that copies a draw style onto the TextPaint. The i_2.a style selects fill, and a j_2
 * style selects stroke with its width, miter, join, cap and path effect.
 */
package text.spans

import P0.O0_2
import P0.P0_2
import R0.g_2
import R0.i_2
import R0.j_2
import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class DrawStyleSpan(val style: g_2) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint?) {
        if (paint == null) return
        val drawStyle = style
        // Styles that match neither branch leave the paint as it was.
        when (drawStyle) {
            i_2.a -> paint.style = Paint.Style.FILL
            is j_2 -> {
                with(paint) {
                    setStyle(Paint.Style.STROKE)
                    strokeWidth = drawStyle.a
                    strokeMiter = drawStyle.b
                    // Codes 0, 1 and 2 map to miter, round and bevel; any other code falls back to
                    // miter.
                    strokeJoin = when {
                        P0_2.a(drawStyle.d, 0) -> Paint.Join.MITER
                        P0_2.a(drawStyle.d, 1) -> Paint.Join.ROUND
                        P0_2.a(drawStyle.d, 2) -> Paint.Join.BEVEL
                        else -> Paint.Join.MITER // DEFAULT
                    }
                    strokeCap = when {
                        O0_2.a(drawStyle.c, 0) -> Paint.Cap.BUTT
                        O0_2.a(drawStyle.c, 1) -> Paint.Cap.ROUND
                        O0_2.a(drawStyle.c, 2) -> Paint.Cap.SQUARE
                        else -> Paint.Cap.BUTT // DEFAULT
                    }
                    // A null e clears any path effect left on the paint by earlier drawing.
                    pathEffect = drawStyle.e?.a
                }
            }
        }
    }
}
