package app.shopping.inject

import app.dispatch.MultiCaseFunction
import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import show.grip.presentation.main.MainTabControllerViewModel
import show.grip.presentation.web.fullscreen.WebFlowNavigatorViewModel

/**
 * Keeps the main tab controller view model for the fullscreen web flow.
 */
class WebFlowMainTabHolder(
    viewModel: WebFlowNavigatorViewModel,
    val mainTabControllerViewModel: MainTabControllerViewModel
) {

    /**
     * Observer that forwards every change to [fn]; equal to any other adapter wrapping the same function.
     */
    class FunctionObserver<in T>(function: MultiCaseFunction) : Observer<T>,
        FunctionAdapter {

        val fn: (Any?) -> Unit = function

        override fun onChanged(t: T) = fn(t)

        override val functionDelegate: Function<*>
            get() = fn

        override fun equals(other: Any?): Boolean {
            // Any observer wrapping the same function counts as equal, whatever its concrete
            // class.
            return if (other is Observer<*> && other is FunctionAdapter) {
                functionDelegate == other.functionDelegate
            } else {
                false
            }
        }

        /**
         * Hashes the wrapped function so equal adapters give equal hash codes.
         */
        override fun hashCode(): Int = functionDelegate.hashCode()
    }
}
