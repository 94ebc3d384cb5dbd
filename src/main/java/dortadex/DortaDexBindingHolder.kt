/*
 * Exposes the dialog's view binding reference as a function that returns the binding each time it
 * is called.
 */
package dortadex

import app.ui.binding.DortaDexBinding
import show.grip.presentation.dortadex.management.view.fragment.DortaDexDialogFragment

class DortaDexBindingHolder(getBinding: DortaDexDialogFragment.ViewBindingReference) {
    val binding: () -> DortaDexBinding = getBinding
}
