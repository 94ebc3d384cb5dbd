/*
 * Gives the walk-through dialog its layout access and click handling: the binding is fetched
 * through the supplied function on each call, confirm passes the game code and the selection state
 * to the view model, and the view model's Close event dismisses the enclosing dialog fragment.
 */
package app.walkthrough.binder

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.findFragment
import co.dalleno.walk.through.ui.view.viewmodel.WalkThroughDialogViewModel
import databinding.WalkThroughDialogBinding
import walkthrough.args.WalkThroughArgs

class WalkThroughBinder(
    private val getBinding: () -> WalkThroughDialogBinding,
    private val viewEventReceiver: WalkThroughDialogViewModel,
    val args: WalkThroughArgs
) {
    /**
     * Sets the sub-text from a string resource and reveals the first bullet together with it.
     */
    fun showSubText(text: Int) {
        val binder = getBinding()
        binder.subText.setText(text)
        binder.subText.visibility = View.VISIBLE
        binder.bulletFirst.visibility = View.VISIBLE
    }

    fun binding(): WalkThroughDialogBinding = getBinding()

    /** Confirm: the view model marks this game's walk-through done if "don't show again" is selected. */
    fun onConfirmBtnClicked() {
        viewEventReceiver.onConfirm(args.gameType.code, getBinding().showAgainImage.isSelected)
    }

    fun handleEvent(event: WalkThroughDialogViewModel.ViewEvent) {
        when (event) {
            WalkThroughDialogViewModel.ViewEvent.Close ->
                getBinding().root.findFragment<DialogFragment>().dismiss()
        }
    }
}
