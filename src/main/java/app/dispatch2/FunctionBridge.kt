package app.dispatch2

import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import org.reactivestreams.Publisher

import app.model7.LimitQuantity
import app.booster.ProcessedBoosterPurchase
import show.grip.data.firestore.entity.PrivateGameFirestoreEntity

/**
 * Lets one Kotlin function act as all three interfaces. kind only picks the cast applied to the
 * result in apply.
 */
class FunctionBridge(@JvmField val kind: Int, @JvmField val target: (Any?) -> Any?) :
    Function<Any, Any>, Consumer<Any>, Predicate<Any> {

    /**
     * Every kind calls target the same way and drops the result.
     */
    override fun accept(it: Any) {
        when (kind) {
            1 -> target(it)
            2 -> target(it)
            5 -> target(it)
            6 -> target(it)
            7 -> target(it)
            9 -> target(it)
            16 -> target(it)
            17 -> target(it)
            19 -> target(it)
            21 -> target(it)
            22 -> target(it)
            24 -> target(it)
            25 -> target(it)
            else -> target(it)
        }
    }

    /**
     * The cast checks each kind's result type: a mismatch throws, and so does a null result, as
     * RxJava 3 allows no null from a mapper.
     */
    override fun apply(p0: Any): Any = when (kind) {
        0 -> target(p0) as Pair<*, *>?
        8 -> target(p0) as CompletableSource?
        10 -> target(p0) as String?
        11 -> target(p0) as Publisher<*>?
        12 -> target(p0) as Publisher<*>?
        13 -> target(p0) as Publisher<*>?
        14 -> target(p0) as PrivateGameFirestoreEntity?
        15 -> target(p0) as Boolean?
        18 -> target(p0) as Boolean?
        20 -> target(p0) as Boolean?
        23 -> target(p0) as ProcessedBoosterPurchase?
        26 -> target(p0) as String?
        27 -> target(p0) as LimitQuantity?
        else -> target(p0) as SingleSource<*>?
    } as Any

    /**
     * The result must be a non-null Boolean, or the cast throws.
     */
    override fun test(p0: Any): Boolean = when (kind) {
        3 -> target(p0) as Boolean
        else -> target(p0) as Boolean
    }
}
