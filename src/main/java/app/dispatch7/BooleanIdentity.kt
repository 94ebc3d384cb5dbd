package app.dispatch7

import kotlin.jvm.internal.Lambda

/** Returns its Boolean argument unchanged. */
object BooleanIdentity : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * A null or non-Boolean argument throws rather than passing through.
     */
    override fun invoke(t: Any?): Any? = t as Boolean
}
