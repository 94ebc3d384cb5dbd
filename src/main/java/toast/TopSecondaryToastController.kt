/*
 * Holds toast text in an immutable state that each new fragment receives when it is created; show
 * only replaces that state, evaluating the text lambda at once.
 */
package toast

import app.ui.labels.TextState
import co.dalleno.common.toast.core.view.CommonToastFragment
import co.dalleno.common.toast.top.secondary.view.CommonTopSecondaryToastFragment
import toast.state.CommonTopSecondaryToastState

class TopSecondaryToastController : ToastFragmentBase() {

    var state: CommonTopSecondaryToastState = CommonTopSecondaryToastState()
    override fun createFragment(): CommonToastFragment<*, *> {
        // Fragments created earlier keep the state object they were given.
        return CommonTopSecondaryToastFragment().also {
            it.toastState = state
        }
    }

    fun show(text: () -> CharSequence, isEmphasized: Boolean) {
        state = state.copy(
            contentTextState = TextState.Text(
                text = text(),
                isEmphasized = isEmphasized
            )
        )
    }

}
