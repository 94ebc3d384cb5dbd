/*
 * Takes six arguments and returns them as a Sextuple in the order they arrive: size flag,
 * visibility, draw-blocked flag, optional state change, play state and config.
 */
package co.dalleno.common.ui.widget.player

import Py.k_2
import app.convert.Sextuple
import java.util.Optional

// Combines the six player streams into one Sextuple
class PlayerStateCombiner<T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, T6 : Any, R : Any> :
    k_2<T1, T2, T3, T4, T5, T6, R> {

    override fun a(
        t1: T1,
        t2: T2,
        t3: T3,
        t4: T4,
        t5: T5,
        t6: T6
    ): R {
        // Each argument must already have the listed type. A mismatch throws ClassCastException at
        // these casts, and the result is cast to R unchecked.
        val playerConfig = t6 as VideoPlayerView.PlayerConfig
        val playState = t5 as VideoPlayerView.PlayState
        val option = t4 as Optional<VideoPlayerView.StateChange>
        val drawBlocked = t3 as Boolean
        val visibility = t2 as Boolean
        val hasSize = t1 as Boolean
        return Sextuple(
            hasSize,
            visibility,
            drawBlocked,
            option,
            playState,
            playerConfig
        ) as R
    }
}
