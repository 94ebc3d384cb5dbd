/*
 * Wraps a Kotlin function so it can serve as an Rx Function2, Predicate2 or Consumer2. apply casts
 * the delegate's result to a type chosen by i, and any unlisted index expects a Boolean. A wrong
 * or null result fails at that cast. accept runs the delegate and discards what it returns.
 */
package app.dispatch

import java.util.Optional
import reactive2.EventPublisher
import rxcore.ConfigModel
import rxcore.ImageLoadResult
import rxcore.MaybeResult
import rxfunctions.Consumer2
import rxfunctions.Function2
import rxfunctions.Predicate2
import show.grip.domain.model.ThemeEntry

// Adapts a Kotlin function to the Rx function, predicate and consumer interfaces.
class DelegatingConsumer(val i: Int, val delegate: (Any?) -> Any?) : Function2, Predicate2, Consumer2 {
    override fun apply(p0: Any): Any? {
        return when (i) {
            0 -> delegate.invoke(p0) as ConfigModel
            1 -> delegate.invoke(p0) as ConfigModel
            6 -> delegate.invoke(p0) as List<*>
            7 -> delegate.invoke(p0) as List<*>
            8 -> delegate.invoke(p0) as String
            9 -> delegate.invoke(p0) as ThemeEntry
            10 -> delegate.invoke(p0) as MaybeResult
            12 -> delegate.invoke(p0) as EventPublisher
            14 -> delegate.invoke(p0) as EventPublisher
            15 -> delegate.invoke(p0) as ImageLoadResult
            17-> delegate.invoke(p0) as EventPublisher
            23 -> delegate.invoke(p0) as List<*>
            25 -> delegate.invoke(p0) as Optional<*>
            else-> delegate.invoke(p0) as Boolean
        }
    }

    /**
     * Fails if the delegate returns null or anything other than a Boolean.
     */
    override fun test(p0: Any): Boolean = delegate.invoke(p0) as Boolean

    override fun accept(t: Any?) {
        delegate.invoke(t)
    }
}
