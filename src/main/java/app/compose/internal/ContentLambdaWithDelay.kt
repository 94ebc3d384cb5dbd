/*
 * Captures the arguments of one contentWithDelay call and replays them when invoked with a
 * Composer. flags goes through Cz.b_2.j with bit 0x1 set, and changed is not used.
 */
package app.compose.internal

import io.channel.plugin.android.enumerate.AwayOption
import io.channel.plugin.android.enumerate.ExpectedResponseDelay
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer

class ContentLambdaWithDelay(
    val owner: ComposableSlot,
    val arg1: Any?,
    val arg2: Any?,
    val delay: ExpectedResponseDelay,
    val option: AwayOption,
    val flag: Boolean?,
    val flags: Int
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        val cur = Cz.b_2.j(flags) or 0x1
        owner.contentWithDelay(arg1, arg2, delay, option, flag, composer, cur)
    }
}
