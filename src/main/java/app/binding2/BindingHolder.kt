/*
 * Stores a function that yields a PlayerControlsBinding5 on each call, not the binding itself.
 */
package app.binding2

import app.ui.binding.PlayerControlsBinding5

class BindingHolder(getBinding: () -> PlayerControlsBinding5) {
    val binding: () -> PlayerControlsBinding5 = getBinding
}
