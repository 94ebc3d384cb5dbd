/*
 * Wraps one Kotlin function so RxJava can use it as a Consumer, a Function or a Predicate. All
 * three hand the incoming value to that same function, and the kind fixed at construction only
 * decides which cast test and apply put on its result.
 */
package app.callbacks

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

import show.grip.data.firestore.entity.LiveSysInfoFirestoreEntity

/** Exposes [function] as an Rx consumer, mapper and predicate; [kind] selects the result cast. */
class FunctionAdapter(
    val kind: Int,
    val function: Function1<Any?, Any?>,
) : Consumer<Any>, Function<Any, Any>, Predicate<Any> {

    /**
     * Kind 6 and every other kind take the same path: the result must be a Boolean, so a function
     * that returns anything else, or null, makes the cast throw instead of yielding false.
     */
    override fun test(o: Any): Boolean {
        return when (kind) {
            6 -> function.invoke(o) as Boolean
            else -> function.invoke(o) as Boolean
        }
    }
    /**
     * Every kind just calls the function and ignores the result; the kind only matters to test and
     * apply.
     */
    override fun accept(o: Any) {
        when (kind) {
            0 -> function.invoke(o)
            2 -> function.invoke(o)
            4 -> function.invoke(o)
            5 -> function.invoke(o)
            7 -> function.invoke(o)
            8 -> function.invoke(o)
            12 -> function.invoke(o)
            13 -> function.invoke(o)
            17 -> function.invoke(o)
            18 -> function.invoke(o)
            19 -> function.invoke(o)
            else -> function.invoke(o)
        }
    }
    override fun apply(o: Any): Any {
        return when (kind) {
            // Each branch checks the result against a nullable type, and the outer as Any then
            // rejects null, so only a non-null value of the expected type passes, unchanged: for
            // kind 14, a result of 5 is returned as 5, while "5" throws. List casts check only
            // List, not the elements, and unlisted kinds such as 0 fall to the List check.
            1 -> function.invoke(o) as List<*>?
            3 -> function.invoke(o) as List<*>?
            9 -> function.invoke(o) as String?
            11 -> function.invoke(o) as Boolean?
            14 -> function.invoke(o) as Int?
            15 -> function.invoke(o) as Long?
            16 -> function.invoke(o) as CompletableSource?
            20 -> function.invoke(o) as LiveSysInfoFirestoreEntity?
            21 -> function.invoke(o) as ObservableSource<*>?
            22 -> function.invoke(o) as MaybeSource<*>?
            23 -> function.invoke(o) as String?
            24 -> function.invoke(o) as CompletableSource?
            26 -> function.invoke(o) as CompletableSource?
            27 -> function.invoke(o) as CompletableSource?
            28 -> function.invoke(o) as Boolean?
            else -> function.invoke(o) as List<*>?
        } as Any
    }
}
