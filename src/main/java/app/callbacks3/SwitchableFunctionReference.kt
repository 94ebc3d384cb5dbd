/*
 * Works like a bound method reference chosen by kind, over a receiver given at construction. Kind
 * 0 passes an error to the profile view model, kind 1 opens a confirm dialog from a fragment, and
 * any other kind asks the streamer repository for a status by id.
 */
package app.callbacks3

import app.common2.hideOnUserStayPauseFragmentManager
import app.dispatch2.obtainOpenShowDialogAction
import dialog.commonConfirmDialog
import live.streaming.usecase.StreamerStatusUseCase
import show.grip.presentation.editprofle.EditProfileViewModel
import show.grip.presentation.productwish.ProductWishNavDestFragment

class SwitchableFunctionReference(
	receiver: Any,
	val kind: Int,
) : Function1<Any, Any>   {

	val receiver: Any?

	init {
		this.receiver = receiver
	}

	override fun invoke(p1: Any) : Any = when(kind) {
		0 -> (receiver as EditProfileViewModel).handleError(p1 as Throwable)
		1 -> {
			p1 as String
			(receiver as ProductWishNavDestFragment).let {
				// The dialog is built with the fragment's manager and an action made from the
				// fragment and the string argument.
				commonConfirmDialog(it.hideOnUserStayPauseFragmentManager(), null, obtainOpenShowDialogAction(it, p1))
			}
			Unit
		}
		else -> (receiver as StreamerStatusUseCase).streamerRepository.getStatus(p1 as String)
	}
}
