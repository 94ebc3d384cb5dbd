/*
 * Builds and shows a one-item selector dialog for a user page. The item's label depends on whether
 * the param is blocking, and picking the item hands that same param back to the fragment's
 * callbackOnNext.
 */
package show.grip.presentation.userpage

import co.dalleno.common.dialog.selector.SelectorDialogFragment
import app.common2.hideOnUserStayPauseFragmentManager
import selector.newSelectorDialog

class UserPageSelectorFunction(private val receiver: UserPageNavDestFragment) : (UserPageViewModel.ShowMoreDialogParam) -> Unit {
    override fun invoke(p1: UserPageViewModel.ShowMoreDialogParam) = SelectorDialogFragment.newSelectorDialog().apply {
        // Only the label string differs between the branches; both items pass p1 unchanged to
        // callbackOnNext.
        if(p1.isBlocking) {
            addItem(
                receiver.getString(2132018792),
                {
                    receiver.callbackOnNext(p1)
                }
            )
        }
        else {
            addItem(
                receiver.getString(2132018790),
                {
                    receiver.callbackOnNext(p1)
                }
            )
        }
    }
        .show(receiver.hideOnUserStayPauseFragmentManager(), null)
}
