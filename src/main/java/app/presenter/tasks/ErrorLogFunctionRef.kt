/*
 * Forwards a Throwable to the bound ErrorReporter's error method.
 */
package app.presenter.tasks

import navactions.ErrorReporter
import kotlin.jvm.internal.FunctionReferenceImpl

class ErrorLogFunctionRef(
    arity: Int, obj: Any?, cls: Class<*>, name: String, sig: String,
    flags: Int,
): FunctionReferenceImpl(arity, obj, cls, name, sig, flags), Function1<Throwable, Unit> {

    /**
     * The bound receiver must be an ErrorReporter, or the cast throws.
     */
    override fun invoke(e: Throwable) {
        (receiver as ErrorReporter).error(e)
        return Unit
    }
}
