/*
 * Models a screen's load state as loading, loaded items or an error message, with flags that stay
 * false unless a case overrides them.
 */
package contents

import adapter.BindingModelListAdapter

sealed class ContentState {

    open val isLoading: Boolean get() = false

    open val hasItems: Boolean get() = false

    open val isEmpty: Boolean get() = false

    object Loading : ContentState() {
        override val isLoading: Boolean get() = true
    }

    data class Content(
        val items: List<BindingModelListAdapter.BindingModel<*>>
    ) : ContentState() {
        /**
         * A Content whose list is empty reports isEmpty, not hasItems.
         */
        override val hasItems: Boolean get() = items.isNotEmpty()
        override val isEmpty: Boolean get() = items.isEmpty()
    }

    data class Error(val message: String) : ContentState()
}
