/*
 * Function reference that passes a Throwable to the bound LiveViewModel's handleError and returns
 * Unit; the receiver must be a LiveViewModel.
 */
package live.viewmodel2

import kotlin.jvm.internal.FunctionReferenceImpl

class ErrorHandlerAdapter(arity: Int, receiver0: Any?, owner: Class<*>, name: String?, signature: String?, flags: Int) : FunctionReferenceImpl(arity, receiver0, owner, name, signature, flags), Function1<Throwable, Any?> {
    override fun invoke(p1: Throwable): Any? {
        (receiver as LiveViewModel).handleError(p1)
        return Unit
    }
}
