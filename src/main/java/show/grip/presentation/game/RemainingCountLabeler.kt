/*
 * RxJava BiFunction that yields a fixed resolved string when the Boolean is true, otherwise a
 * plural for the Int count, e.g. 3 as both quantity and argument.
 */
package show.grip.presentation.game

import io.reactivex.rxjava3.functions.BiFunction

class RemainingCountLabeler<T1 : Any, T2 : Any, R : Any>(val viewModel: GameViewModel) : BiFunction<T1, T2, R> { 
    override fun apply(p1: T1, p2: T2)= run { val remaining = p1 as Int
        val allZero = p2 as Boolean
        when {
            allZero -> {  GameViewModel.resolveString(viewModel, 2132018006) }
            else -> { 
                viewModel.getApplication<android.app.Application>().resources.getQuantityString(2131886086, remaining, *arrayOf(remaining))
            }
       } as R
    } };
