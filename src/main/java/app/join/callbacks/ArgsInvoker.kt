/*
 * Adapts a bound function reference into a two-argument callback whose action is picked by kind.
 * Each branch casts the first argument to a String and hands it to the receiver: a sign-up dialog,
 * a published video URL event, or a shown message. The second argument is never read, and every
 * branch returns Unit.
 */
package app.join.callbacks

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import commondialog.show
import kotlin.jvm.internal.AdaptedFunctionReference
import live.viewmodel2.LiveViewModel
import show.grip.presentation.join.JoinNavDestFragment

class ArgsInvoker(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(value: Any?, continuation: Any?): Any? {
        // The receiver is cast per branch, so it must match the kind; for example, kind 1 with a
        // receiver other than LiveViewModel throws ClassCastException.
        when (kind) {
            0 -> {
                val txt = value as String
                val activity = (receiver as JoinNavDestFragment).requireActivity()
                show(activity.supportFragmentManager, null, SignUpDialogContent(txt, 0))
                return Unit
            }
            1 -> {
                val id = value as String
                (receiver as LiveViewModel).videoUrlEvent.publish(id)
                return Unit
            }
            else -> {
                val label = value as String
                (receiver as CommonBrabeLiaViewModel).showMessage(label)
                return Unit
            }
        }
    }
}
