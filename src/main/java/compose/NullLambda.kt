/*
 * Returns null for every argument, giving the cover rows' content type.
 */
package compose

import kotlin.jvm.internal.Lambda

object NullLambda : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
