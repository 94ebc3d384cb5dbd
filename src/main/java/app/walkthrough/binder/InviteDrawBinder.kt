package app.walkthrough.binder

import co.dalleno.walk.through.ui.view.viewmodel.InviteDrawWalkThroughSharedViewModel
import databinding.InviteDrawWalkThroughDialogBinding

/**
 * Only one of message and messageResId may be given, as both are nullable. The binding is read
 * through a function.
 */
class InviteDrawBinder(
    private val getBinding: () -> InviteDrawWalkThroughDialogBinding,
    private val message: String?,
    private val messageResId: Int?,
    private val inviteDrawSharedViewModel: InviteDrawWalkThroughSharedViewModel,
    private val onDismiss: () -> Unit,
)
