package app.dispatch7

import com.zenvitec.booster.external.WelveVia
import kotlin.jvm.internal.Lambda

/**
 * Pairs the token with the id of the current user, if any.
 * The Boolean second argument is not used.
 */
object TokenUserPairFactory : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(t1: Any?, t2: Any?): Any? {
        val token = t1 as String
        // The flag is only type-checked. A null here throws even though the value is unused.
        t2 as Boolean
        // Without a current user the second element is null, which later skips sending the token.
        return Pair(token, WelveVia.user?.userId)
    }
}
