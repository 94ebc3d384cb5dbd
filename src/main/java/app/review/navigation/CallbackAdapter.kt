package app.review.navigation

import com.zenvitec.booster.external.WelveVia
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * Single adapter for SAM-callback objects whose abstract method has type
 * ([Function1]) matching their RxJava functional interface.
 */
class CallbackAdapter(
    @JvmField val kind: Int,
    @JvmField val delegate: Function1<Any?, Any?>
) : Function<Any, Any?>, Predicate<Any>, Consumer<Any?> {

    override fun apply(t: Any): Any? {
        return delegate.invoke(t)
    }

    override fun test(t: Any): Boolean {
        // The delegate must return a non-null Boolean, or the cast throws.
        return delegate.invoke(t) as Boolean
    }

    override fun accept(t: Any?) {
        // Only kind 18 touches WelveVia, and it does so before the delegate runs, so the class
        // is ready when the callback uses it.
        if (kind == 18) {
            // Reading the companion forces the WelveVia class to initialize.
            WelveVia.Companion
        }
        delegate.invoke(t)
    }
}
