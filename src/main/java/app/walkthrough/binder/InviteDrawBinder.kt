package app.walkthrough.binder

import co.dalleno.walk.through.ui.view.viewmodel.InviteDrawWalkThroughSharedViewModel
import databinding.InviteDrawWalkThroughBinding as InviteDrawWalkThroughDialogBinding

/**
 * Only one of message and messageResId may be given, as both are nullable. The binding is read
 * through a function.
 */
class InviteDrawBinder(
    private val getBinding: () -> InviteDrawWalkThroughDialogBinding,
    val message: String?,
    val messageResId: Int?,
    private val inviteDrawSharedViewModel: InviteDrawWalkThroughSharedViewModel,
    private val onDismiss: () -> Unit,
) {
    /** The dialog's binding, read on each call. */
    val bindingProvider: () -> InviteDrawWalkThroughDialogBinding get() = getBinding

    /** The close button only closes the dialog. */
    fun onClose() = onDismiss()

    /** The confirm button of a buyers-only draw: tells the live page, then closes. */
    fun buyerAction() = confirm()

    /** The confirm button of a followers-only draw: tells the live page, then closes. */
    fun followersAction() = confirm()

    /** The confirm button of any other draw: tells the live page, then closes. */
    fun defaultAction() = confirm()

    private fun confirm() {
        inviteDrawSharedViewModel.eventFlow.tryEmit(Unit)
        onDismiss()
    }
}
