package live.viewmodel2

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

// Lets a Kotlin function be used as an Rx Function, Consumer or Predicate.
class PredicateAdapter(
    val kind: Int,
    val owner: (Any?) -> Any?,
) : Function<Any, Any>, Consumer<Any>, Predicate<Any> {
    /**
     * All three Rx interfaces forward to the same function; kind is not consulted.
     */
    override fun accept(t: Any) {
        owner(t)
    }

    override fun apply(t: Any): Any {
        return owner(t) as Any
    }

    /**
     * The function must return a Boolean when used as a Predicate, otherwise the cast throws.
     */
    override fun test(t: Any): Boolean {
        return owner(t) as Boolean
    }
}
