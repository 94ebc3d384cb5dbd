package show.grip.presentation.gameresult.drawone

import androidx.fragment.app.Fragment
import app.gameresult.GameResultViewModel
import app.ui.binding.CountDownResultBinding

/**
 * Base of the draw result page: its view model drives the result screenshot (as [GameResultViewModel]) and asks the
 * page for actions that need it ([communicateWith]).
 */
abstract class VMFragment<VM : GameResultViewModel> : Hilt_DrawResultFragment<CountDownResultBinding>() {

    abstract override val viewModel: VM

    /** Runs the view model's [action] while [owner] is still added, then [onDone]. */
    fun communicateWith(action: () -> Unit, owner: Fragment, onDone: () -> Unit) {
        if (!owner.isAdded) return
        action()
        onDone()
    }

    /** Hides this page in its parent. */
    fun hideFragment() {
        if (isAdded) parentFragmentManager.beginTransaction().hide(this).commitAllowingStateLoss()
    }
}
