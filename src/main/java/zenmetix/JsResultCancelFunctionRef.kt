/*
 * A zero-argument function reference that cancels a JsResult, or, for kind 1, calls another
 * Provider.
 */
package zenmetix

import android.webkit.JsResult
import kotlin.jvm.functions.Function0 as Provider
import kotlin.jvm.internal.FunctionReferenceImpl

class JsResultCancelFunctionRef private constructor(
    val kind: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String
) : FunctionReferenceImpl(0, receiver, owner, name, signature, 0), Provider {

    constructor(receiver: Any?, kind: Int) : this(
        kind,
        receiver,
        if (kind == 1) Provider::class.java else JsResult::class.java,
        if (kind == 1) "invoke" else "cancel",
        if (kind == 1) "invoke()Ljava/lang/Object;" else "cancel()V"
    )

    /**
     * Every kind except 1 casts the receiver to JsResult and cancels it; kind 1 discards the
     * Provider's result and returns Unit.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (receiver as JsResult).cancel()
            Unit
        }
        1 -> {
            (receiver as Provider).invoke()
            Unit
        }
        else -> {
            (receiver as JsResult).cancel()
            Unit
        }
    }
}
