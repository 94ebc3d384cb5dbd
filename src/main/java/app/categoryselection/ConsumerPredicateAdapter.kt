/*
 * Uses one Kotlin function as an RxJava Predicate or Consumer. test requires a Boolean result, and
 * anything else throws ClassCastException.
 */
package app.categoryselection

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate

class ConsumerPredicateAdapter(private val consumer: Function1<Any?, Any?>) : Predicate<Any>,
    Consumer<Any> {

    override fun accept(obj: Any) {
        consumer.invoke(obj)
    }

    override fun test(obj: Any): Boolean {
        return consumer.invoke(obj) as Boolean
    }
}
