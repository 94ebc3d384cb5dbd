/*
 * Callable whose behaviour is chosen by kind. Kind 0 ANDs the Boolean input with the Boolean
 * target. Any other kind starts the target fragment's result player, if present, and returns Unit.
 */
package app.deferred

import show.grip.presentation.gameresult.initialquiz.InitialQuizResultFragment

class PlaybackFunction(private val target: Any, private val kind: Int) : (Any) -> Any {

    override fun invoke(value: Any): Any {
        when (kind) {
            0 -> return value as Boolean && target as Boolean
            else -> {
                (target as InitialQuizResultFragment).resultPlayer?.start()
                return Unit
            }
        }
    }
}
