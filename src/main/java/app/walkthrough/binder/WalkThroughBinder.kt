package app.walkthrough.binder

import android.view.View
import co.dalleno.walk.through.ui.view.viewmodel.WalkThroughDialogViewModel
import app.ui.binding8.WalkThroughDialogBinding
import walkthrough.args.WalkThroughArgs

class WalkThroughBinder(
    private val getBinding: () -> WalkThroughDialogBinding,
    private val viewEventReceiver: WalkThroughDialogViewModel,
    private val args: WalkThroughArgs
) {
    /**
     * Takes a string resource id and shows it together with the first bullet.
     */
    fun showSubText(text: Int) {
        // The binding is fetched on each call instead of being held by this binder.
        val binder = getBinding()
        binder.subText.setText(text)
        binder.subText.visibility = View.VISIBLE
        binder.bulletFirst.visibility = View.VISIBLE
    }
}
