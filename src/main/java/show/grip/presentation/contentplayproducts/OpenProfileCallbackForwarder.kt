package show.grip.presentation.contentplayproducts

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import show.grip.domain.model.OpenProfileWebCallbackData
import show.grip.presentation.web.dialog.WebFlowDialogContract
import show.grip.presentation.web.dialog.WebFlowDialogViewModel

/**
 * Bound function reference forwarding profile callback params; the receiver must be a
 * WebFlowDialogContract.Navigator or invoke throws ClassCastException.
 */
class OpenProfileCallbackForwarder(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<OpenProfileWebCallbackData.Param, Any?> {
    override fun invoke(p1: OpenProfileWebCallbackData.Param): Unit {
        (this.receiver as WebFlowDialogContract.Navigator).openProfile(p1)
    }
}
