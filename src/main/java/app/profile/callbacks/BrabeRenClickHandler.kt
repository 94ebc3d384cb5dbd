/*
 * Handles a click on an item's more action. It picks an action sheet from the error flag and the
 * item's state, then logs the click with its index, ownership and error flag.
 */
package app.profile.callbacks

import shorts.tab.BrabeRenContent
import shorts.tab.BrabeRenState

class BrabeRenClickHandler(
    private val dependencies: ProfileScreenDependencies
) : Function4<Int, Boolean, Boolean, BrabeRenContent, Unit> {

    override fun invoke(index: Int, isMine: Boolean, isError: Boolean, brabeRen: BrabeRenContent) {
        if (isError) {
            // On an error click, an item already in ERROR state gets only the notice sheet, keyed
            // by its id; any other state gets the error sheet with the whole item.
            if (brabeRen.state == BrabeRenState.ERROR) {
                dependencies.brabeRenDialogShower.showErrorNoticeActionSheet(brabeRen.id)
            } else {
                dependencies.brabeRenDialogShower.showErrorActionSheet(brabeRen)
            }
        } else {
            dependencies.brabeRenDialogShower.showMainActionSheet(brabeRen)
        }
        dependencies.brabeRenViewModel.logListMore(index, isMine, isError, brabeRen.id)
    }
}
