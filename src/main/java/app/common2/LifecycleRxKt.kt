/*
 * Builds RxJava streams from a lifecycle's state changes and combines two of them into a Long
 * difference.
 */
package app.common2

import androidx.lifecycle.Lifecycle
import answer.input.nav.NavStateTagger
import app.dispatch10.TaggedLambda
import app.feed3.ConsumerFunctionAdapter
import app.feed3.MultiKindFunctionAdapter
import app.feed3.TaggedFunctionAdapter
import app.functional3.FunctionAdapter
import app.game.functions.MappingFunction
import app.callbacks3.MultiFunction
import app.grip.callbacks.UiTransformDispatcher
import app.history.SwitchCallback
import app.rentenix.viewmodel.ForwardingMapper
import app.review.navigation.ReviewActionHandler
import user.navigation.StateMapper

fun Lifecycle.stateDurations(state: Lifecycle.State): Jy.r_2<Long> {
    // The stateTime and currentTime chains each subscribe to stateChanges separately, so the
    // lifecycle gets one observer per chain.
    val stateTime = stateChanges()
        .map(FunctionAdapter(10, NavStateTagger(state, 26)))
        .distinctUntilChanged()
        .filter(SwitchCallback(8, StateMapper(4)))
        .map(MultiKindFunctionAdapter(24, MappingFunction(5)))
    val currentTime = stateChanges()
        .map(ConsumerFunctionAdapter(27, TaggedLambda(state, 29)))
        .distinctUntilChanged()
        .filter(FunctionAdapter2(0, ClickEventResponseToAttributeMapper(0)))
        .map(ForwardingMapper(27, UiTransformDispatcher(18)))
    // combineLatest waits until both chains have produced a value, then emits on each new value
    // from either. For example, a current value of 5000 and a state value of 3000 give 2000 before
    // the last filter. A value that is not a Long throws.
    return Jy.r_2.combineLatest(stateTime, currentTime, io.reactivex.rxjava3.functions.BiFunction { stateTimeCount: Any, nowTimeCount: Any ->
        nowTimeCount as Long - stateTimeCount as Long
    }).filter(TaggedFunctionAdapter(24, MultiFunction(15)))
}

/**
 * Each call builds a new Observable whose subscribe callback is ReviewActionHandler bound to this
 * lifecycle. distinctUntilChanged lets the same state through only when it differs from the one
 * before.
 */
fun Lifecycle.stateChanges(): Jy.r_2<Lifecycle.State> {
    return Jy.r_2.create<Lifecycle.State>(ReviewActionHandler(this, 7)).distinctUntilChanged()
}
