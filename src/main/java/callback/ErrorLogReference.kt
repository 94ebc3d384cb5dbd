/*
 * A function reference taking a nullable Throwable that passes it to method c of its bound
 * receiver, cast to kN.a_2.b_2.
 */
package callback

import kotlin.jvm.internal.FunctionReferenceImpl

class ErrorLogReference(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int
) :
    FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (Throwable?) -> Unit? {
    override fun invoke(p1: Throwable?) {
        (receiver as kN.a_2.b_2).c(p1)
    }
}
