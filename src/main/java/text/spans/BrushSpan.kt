/*
 * A text span that applies an alpha and a shader made by the brush to the paint. The shader stays
 * null while the stored value is unset.
 */
package text.spans

import O0.i_2
import P0.I0_2
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import w0.h1_2
import w0.t1_2
import x1.e_2

class BrushSpan(
    val brush: I0_2,
    val alpha: Float
) : CharacterStyle(), UpdateAppearance {
    // 9205357640488583168L packs two NaN floats: no size has been set yet.
    private val colorState = h1_2.d(i_2(9205357640488583168L), t1_2.a)

    /**
     * Yields null for the initial packed value or when i_2.e(value) is true; otherwise brush.b
     * builds the shader from that value.
     */
    private val shader = h1_2.b {
        if (colorState.value.a == 9205357640488583168L || i_2.e(colorState.value.a)) null
        else brush.b(colorState.value.a)
    }

    override fun updateDrawState(paint: TextPaint) {
        e_2.a(paint, alpha)
        paint.shader = shader.value as Shader?
    }
}
