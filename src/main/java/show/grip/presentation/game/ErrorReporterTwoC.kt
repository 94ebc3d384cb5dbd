/*
 * Function reference that passes each Throwable, with the receiver cast to GameViewModel, to
 * GameViewModel.reportError and returns that result.
 */
package show.grip.presentation.game

import kotlin.jvm.internal.FunctionReferenceImpl

class ErrorReporterTwoC(arity: Int, receiver: Any?, owner: Class<*>, name: String, sig: String,
        flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, sig, flags), Function1<Throwable, Any?> { override fun invoke(p1: Throwable)= GameViewModel.reportError(receiver as GameViewModel,p1) };
