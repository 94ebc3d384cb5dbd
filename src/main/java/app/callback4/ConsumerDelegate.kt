/*
 * Adapts one Kotlin function to RxJava's Function, Predicate and Consumer and to Play services'
 * OnSuccessListener, so one lambda can serve either API; each method forwards its argument to
 * function.
 */
package app.callback4

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

import com.google.android.gms.tasks.OnSuccessListener

class ConsumerDelegate(
    @JvmField val variant: Int,
    @JvmField val function: (Any?) -> Any?
) : Function<Any, Any>, Predicate<Any>, Consumer<Any>, OnSuccessListener<Any?> {

    override fun accept(o: Any) {
        function(o)
    }

    override fun apply(o: Any): Any {
        return function(o) as Any
    }

    override fun onSuccess(o: Any?) {
        function(o)
    }

    override fun test(o: Any): Boolean {
        // A non-Boolean result fails this cast.
        return function(o) as Boolean
    }
}
