/*
 * Wraps a one-argument Kotlin function so RxJava can call it as a Consumer, which drops the
 * result, or as a Function, which returns it.
 */
package app.dispatch10

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

class FunctionAdapter3(
    val  kind: Int,
    val  function: Function1<Any?, Any?>
) : Consumer<Any>,
    Function<Any, Any> {
    override fun accept(t: Any) {
        function.invoke(t)
    }

    @Throws(java.lang.Exception::class)
    override fun  apply (t : Any ) : Any {
        return function.invoke(t) as Any
    }
}
