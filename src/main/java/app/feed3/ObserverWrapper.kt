/*
 * Lets one Kotlin function act as an RxJava consumer, mapper or predicate, and as an older Rx
 * Func1, by calling it from each interface method.
 */
package app.feed3

import rx.functions.Func1
import io.channel.plugin.android.feature.chat.ChatPresenter
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

class ObserverWrapper(val switchIndex: Int, val f: Function1<Any?, Any?>) : Consumer<Any?>,
    Function<Any, Any?>, Predicate<Any>, Func1<Any?, Any?> {
    override fun test(arg0: Any): Boolean {
        // The function must return a Boolean here, or the cast throws.
        return f(arg0) as Boolean
    }

    override fun accept(p0: Any?) {
        f(p0)
    }

    override fun call(p0: Any?): Any? {
        // Goes through ChatPresenter.E with f and the argument rather than calling f directly.
        return ChatPresenter.E(f, p0)
    }
    override fun apply(arg0: Any): Any? {
        return f(arg0)
    }
}
