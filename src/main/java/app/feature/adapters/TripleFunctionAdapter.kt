package app.feature.adapters

import functions.TernaryFunction
import reactive.Mapper3

/** Exposes a three-argument function as a mapper; [kind] tells the call sites apart. */
class TripleFunctionAdapter(
    val delegate: TernaryFunction<Any?, Any?, Any?, Any?>,
    val kind: Int
) : Mapper3<Any?, Any?, Any?, Any?> {
    /**
     * All three arguments go to the delegate in order, whatever the kind; an unlisted kind still
     * takes the else path with the same call.
     */
    override fun apply(p0: Any?, p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> delegate.invoke(p0, p1, p2)
        else -> delegate.invoke(p0, p1, p2)
    }
}
