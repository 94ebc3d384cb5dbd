/*
 * Presents a bound LoginStateUseCase's execute as a Unit-taking function, passing its result
 * straight back.
 */
package show.grip.presentation.contentplayproducts

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import app.usecase.LoginStateUseCase

class PlayProductsInvoker(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int): FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Unit, Any?> {

    override fun invoke(p1: Unit): Any? {
        // Any receiver other than a LoginStateUseCase makes this cast throw ClassCastException at
        // call time.
        return (this.receiver as LoginStateUseCase).execute(p1)
    }

}
