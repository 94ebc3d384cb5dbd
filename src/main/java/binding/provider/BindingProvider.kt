package binding.provider

import app.ui.binding.PlayerControlsBinding2

/**
 * Holds a supplier rather than the binding itself, so each call returns whatever binding is
 * current.
 */
class BindingProvider(
    val getBinding: () -> PlayerControlsBinding2
)
