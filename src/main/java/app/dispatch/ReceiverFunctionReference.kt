/*
 * Turns a bound function reference into a one-argument function. invoke casts the stored receiver
 * to RefreshTokenUseCase and the argument to SignInResponse, then returns the result of refresh.
 */
package app.dispatch

import app.auth.token.SignInResponse
import app.auth.token3.RefreshTokenUseCase

import kotlin.jvm.internal.FunctionReferenceImpl

class ReceiverFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags,
),
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = (receiver as RefreshTokenUseCase).refresh(p1 as SignInResponse)
}
