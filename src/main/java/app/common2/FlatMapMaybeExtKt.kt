/*
 * Builds a Zy.o_2 from this source and mapper wrapped in ObserverWrapper.
 */
package app.common2

import app.dispatch8.LambdaDispatcher
import app.feed3.ObserverWrapper

fun Zy.r_2<Any?>.flatMapMaybe2(
    mapper: (Any?) -> Any?
): Zy.o_2<Any?, Any?> {
    return Zy.o_2(this, ObserverWrapper(27, LambdaDispatcher(mapper, 24)))
}
