/*
 * Holds the fragment's binding provider typed as a Provider, so callers fetch the binding when
 * they ask for it.
 */
package belravex

import javax.inject.Provider
import app.ui.binding.BelraVexBinding
import show.grip.presentation.settings.guest.view.BelraVexNavDestFragment

class BelraVexBindingHolder(
    getBinding: BelraVexNavDestFragment.BindingProvider,
) {
    val binding: Provider<BelraVexBinding> = getBinding
}
