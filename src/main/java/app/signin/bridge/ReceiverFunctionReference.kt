/*
 * A function reference whose call casts its argument to SignInResponse and passes it to
 * refreshToken on a RefreshTokenUseCase receiver.
 */
package app.signin.bridge

import kotlin.jvm.internal.FunctionReferenceImpl
import app.auth.token.SignInResponse
import app.auth.token3.RefreshTokenUseCase

class ReceiverFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = (receiver as RefreshTokenUseCase).refreshToken(p1 as SignInResponse)
}
