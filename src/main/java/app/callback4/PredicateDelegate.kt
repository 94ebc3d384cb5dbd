package app.callback4

import co.dalleno.common.ui.widget.player.VideoPlayerView

class PredicateDelegate(
    @JvmField val variant: Int,
    @JvmField val function: (Any?) -> Any?
) : Py.o_2<Any, Any?>, Py.g_2<Any?>, Py.q_2<Any> {

    override fun accept(o: Any?) {
        val function = this.function
        // Only variant 8 touches VideoPlayerView.Companion, which makes the player class load
        // before the function runs.
        if (variant == 8) {
            // Touches the player's companion before delegating
            VideoPlayerView.Companion
        }
        function(o)
    }

    override fun apply_2(o: Any): Any? {
        return function(o)
    }

    override fun test(o: Any): Boolean {
        // The function must return a Boolean for test, otherwise the cast throws.
        return function(o) as Boolean
    }
}
