/*
 * Adapts one Kotlin function to RxJava's Function, Consumer and Predicate so a single lambda can
 * serve as any of them. apply and test cast the result, so a null from apply or a non-Boolean from
 * test throws.
 */
package app.callback4

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

import co.dalleno.common.ui.widget.player.VideoPlayerView

class PredicateDelegate(
    @JvmField val variant: Int,
    @JvmField val function: (Any?) -> Any?
) : Function<Any, Any>, Consumer<Any>, Predicate<Any> {

    override fun accept(o: Any) {
        val function = this.function
        if (variant == 8) {
            // Touches the player's companion before delegating
            VideoPlayerView.Companion
        }
        function(o)
    }

    override fun apply(o: Any): Any {
        return function(o) as Any
    }

    override fun test(o: Any): Boolean {
        return function(o) as Boolean
    }
}
