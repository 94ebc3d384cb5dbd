package show.grip.presentation.main

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a function to an Observer; two adapters are equal when they wrap the same function.
internal class LiveDataFunctionObserverC<X>(private val function: (X) -> Unit) : Observer<X>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality requires the other side to be both Observer and FunctionAdapter, so removing an
     * observer by a fresh adapter of the same function still matches.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
    }

    /**
     * Hashes the wrapped function so equal adapters share a hash, keeping hash-based collections
     * consistent with equals.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: X) {
        function(value)
    }
}
