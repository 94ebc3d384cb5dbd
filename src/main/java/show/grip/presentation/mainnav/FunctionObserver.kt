/*
 * Wraps a one-argument function as a LiveData Observer that passes every value to it; equality and
 * hash follow the wrapped function.
 */
package show.grip.presentation.mainnav

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(val function : Function1<T,*>) : Observer<T>,FunctionAdapter {
    override fun getFunctionDelegate() : Function<*> = function

    override fun onChanged(value : T) {
        function.invoke(value)
    }

    override fun equals(other : Any?) : Boolean {
        return when {
            // Two wrappers around the same function compare equal, so removing an observer works
            // with a fresh wrapper.
            other !is Observer<*> -> false
            other !is FunctionAdapter -> false
            else -> getFunctionDelegate() == other.getFunctionDelegate()
        }
    }

    override fun hashCode() : Int {
        return getFunctionDelegate().hashCode()
    }
}
