package show.grip.presentation.contentplayproducts

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import show.grip.domain.model.MyHistoryPageTabType
import show.grip.presentation.web.dialog.WebFlowDialogContract
import show.grip.presentation.web.dialog.WebFlowDialogViewModel

/**
 * Bound function reference; the receiver must be a WebFlowDialogContract.Navigator,
 * otherwise invoke throws ClassCastException on first call.
 */
class MyHistoryPageTabForwarder(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<MyHistoryPageTabType, Any?> {
    override fun invoke(p1: MyHistoryPageTabType): Unit {
        (this.receiver as WebFlowDialogContract.Navigator).openHistoryPage(p1)
    }
}
