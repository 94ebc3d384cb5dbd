/*
 * Holds every argument of one content call, so that call can be re-run later as a two-argument
 * Composer callback. Invoking it forwards the stored values unchanged to owner.content.
 */
package app.compose.internal

import app.audio.effect.DataState
import app.audio.effect.VideoEffect
import app.audio.effect.ViewState
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer

class ContentLambda(
    val owner: ComposableSlot,
    val arg1: Boolean?,
    val arg2: Boolean?,
    val arg3: Lz.n_2,
    val arg4: DataState,
    val arg5: ViewState,
    val arg6: Float?,
    val arg7: Int?,
    val arg8: Boolean?,
    val arg9: Float?,
    val arg10: VideoEffect.Scale,
    val arg11: Float?,
    val arg12: VideoEffect.ColorFilter2,
    val arg13: VideoEffect.RgbAdjustments,
    val arg14: VideoEffect.HslAdjustments,
    val flags: Int,
    val flags2: Int
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // The incoming changed value is not used. flags goes through Cz.b_2.j and then has bit 0x1
        // set, while flags2 goes through Cz.b_2.j with no bit added.
        val cur = Cz.b_2.j(flags) or 0x1
        val initialValue = Cz.b_2.j(flags2)
        owner.content(
            arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14, composer,
            cur,
            initialValue
        )
    }
}
