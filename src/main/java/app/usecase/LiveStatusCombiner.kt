/*
 * An RxJava Function3 that packs its three inputs into a Triple of Boolean, Int and LiveLogParam,
 * casting each, and returns it as R.
 */
package app.usecase

import app.usecase.LiveLogFunction.LiveLogParam
import io.reactivex.rxjava3.functions.Function3

class LiveStatusCombiner<T1, T2, T3, R> :
    Function3<T1, T2, T3, R> {
    override fun apply(
        t1: T1,
        t2: T2,
        t3: T3
    ): R = Triple<Boolean, Int, LiveLogParam>(
        t1 as Boolean,
        (t2 as Number).toInt(),
        t3 as LiveLogParam
    ) as R
}
