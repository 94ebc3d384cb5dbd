package callbacks

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

/**
 * Exposes a Kotlin function as both a reactive mapper and a consumer; every [kind]
 * forwards its argument to [delegate] unchanged.
 */
class ContentItem(
    val kind: Int,
    val delegate: (Any?) -> Any?,
) : Function<Any, Any?>, Consumer<Any?> {
    /**
     * The result of delegate is returned unchanged.
     */
    override fun apply(p0: Any): Any? {
        return delegate.invoke(p0)
    }

    /**
     * The result of delegate is discarded.
     */
    override fun accept(p0: Any?) {
        delegate.invoke(p0)
        return
    }
}
