package base

import androidx.lifecycle.ViewModel

/**
 * Base of the profile tab view models: the screen calls onRefreshed on pull-to-refresh and retry
 * after a failed load. A tab overrides the one its content reloads through.
 */
abstract class BaseViewModel : ViewModel() {
    open fun onRefreshed() {}

    /** By default a retry reloads the same way a refresh does. */
    open fun retry() = onRefreshed()
}
