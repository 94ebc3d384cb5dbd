/*
 * Wraps one lambda so it can act as an RxJava Predicate, Function and Consumer, and each interface
 * method forwards its argument to p.
 */
package app.discover.following

import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import io.reactivex.functions.Function as RxFunction

class FunctionalAdapter(val i: Int, val p: (Any?) -> Any?) : Predicate<Any>,
    RxFunction<Any, Any?>, Consumer<Any?> {
    override fun accept(p0: Any?) {
        p(p0)
    }

    override fun apply(p0: Any): Any? {
        return p(p0)
    }

    override fun test(p0: Any): Boolean {
        // If p returns anything other than a Boolean, this cast throws.
        return p(p0) as Boolean
    }
}
