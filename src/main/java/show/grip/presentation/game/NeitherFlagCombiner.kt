/*
 * RxJava BiFunction that returns true only when both Boolean inputs are false; either true input
 * gives false.
 */
package show.grip.presentation.game

import io.reactivex.rxjava3.functions.BiFunction

class NeitherFlagCombiner<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> { override fun apply(p1: T1, p2: T2)= run { val firstFlag = p1 as Boolean
        val secondFlag = p2 as Boolean
        (!firstFlag && !secondFlag) as R} };
