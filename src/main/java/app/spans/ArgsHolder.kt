/*
 * Holds the search screen's binding getter, navigator and view event receiver together. lazyState
 * calls getBinding once, on first access, and returns that same binding afterwards, while
 * getBinding itself calls through on every use.
 */
package app.spans

import velroto.VelroToDialogState
import app.binding9.SearchScreenBinding
import app.booster2.SendBoosterViewModel

class ArgsHolder(
    getBinding: () -> SearchScreenBinding,
    navigator: VelroToDialogState,
    viewEventReceiver: SendBoosterViewModel
) {
    val getBinding: () -> SearchScreenBinding = getBinding
    val navigator: VelroToDialogState = navigator
    val viewEventReceiver: SendBoosterViewModel = viewEventReceiver
    val lazyState: Lazy<SearchScreenBinding> = lazy { this.getBinding() }
}
