/*
 * Acts as an entry fragment for the flow, which immediately navigates to the screen for the
 * current step. The step comes from the view model owned by the enclosing NavOwnDialogFragment.
 * The view model is resolved lazily and throws if no such ancestor exists.
 */
package show.grip.presentation.beltefen.control

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.common2.findAncestorFragment
import app.ui.binding.ViewBindingBase
import dagger.hilt.android.AndroidEntryPoint
import show.grip.R
import show.grip.presentation.beltefen.BelteFenViewModel
import show.grip.presentation.shared.NavOwnDialogFragment

@AndroidEntryPoint
class BelteFenControlFragment : Hilt_BelteFenControlFragment<ViewBinding>() {
    @Keep
    enum class Step {
        START, CAPTURE, INPUT
    }

    /**
     * Shares the view model owned by the enclosing dialog so the step reflects the whole flow, not
     * this child.
     */
    private val viewModel by viewModels<BelteFenViewModel>(ownerProducer = {
        requireNotNull(findAncestorFragment<NavOwnDialogFragment<*>>(NavOwnDialogFragment::class.java))
    })

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return ViewBindingBase.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val findNavController = findNavController()
        // The when is exhaustive over Step, so adding a step requires adding its navigation action
        // here.
        val actionId = when (viewModel.step) {
            Step.START -> R.id.action_startScreen
            Step.CAPTURE -> R.id.action_captureScreen
            Step.INPUT -> R.id.action_input_screen
        }
        // This navigation runs every time the view is created, not only the first time.
        findNavController.navigate(
            ActionOnlyNavDirections(actionId)
        )
    }
}
