/*
 * Wraps one lambda so it can be used as a predicate, consumer, mapper or Play Services success
 * listener; each interface method passes its argument straight to the lambda, and both branches of
 * accept end by calling it.
 */
package app.rx.adapter

import com.google.android.gms.tasks.OnSuccessListener
import functions.ValueConsumer
import app.web.nav.ValueMapper
import functions.ValuePredicate
import show.grip.presentation.shared.widget.CountDownView

class DelegatingCallback(val kind: Int, val callback: (Any?) -> Any?) : ValuePredicate<Any>, ValueConsumer<Any?>, ValueMapper<Any, Any?>, OnSuccessListener<Any?> {

    override fun accept(o: Any?) {
        when (kind) {
            12 -> {
                val f = CountDownView.DEFAULT_FLAGS
                callback(o)
                return
            }
            else -> {
                callback(o)
                return
            }
        }
    }

    override fun apply(o: Any): Any? {
        return callback(o)
    }

    override fun onSuccess(o: Any?) {
        callback(o)
    }

    override fun test(p0: Any): Boolean {
        // The lambda's result is cast to a non-null Boolean, so a null or non-Boolean return
        // throws ClassCastException or NullPointerException instead of yielding false.
        return callback(p0) as Boolean
    }
}
