/*
 * RxJava BiFunction that flattens a Pair of two Game values plus a Boolean into one Triple,
 * keeping that order; mismatched inputs throw.
 */
package show.grip.presentation.game

import io.reactivex.rxjava3.functions.BiFunction
import show.grip.domain.model.Game

class GameStateMerger<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> { override fun apply(p1: T1, p2: T2)= run { val paired = p1 as Pair<*, *>
        val multiplayerCompleted = p2 as Boolean
        Triple(paired.first as Game, paired.second as Game, multiplayerCompleted) as R} };
