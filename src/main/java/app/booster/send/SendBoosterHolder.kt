/*
 * Keeps a navigator and a binding getter; the getter is stored as a plain function returning the
 * search screen binding.
 */
package app.booster.send

import velroto.VelroToDialogState
import app.binding9.SearchScreenBinding
import co.dalleno.booster.ui.send.view.SendBoosterDialogFragment

class SendBoosterHolder(
    getBinding: SendBoosterDialogFragment.BindingGetter,
    private val navigator: VelroToDialogState,
) {
    private val getBinding: () -> SearchScreenBinding = getBinding
}
