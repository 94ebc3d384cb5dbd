/*
 * Shows a leave confirmation dialog whose contents are bound to the view model's checkable state.
 * The dialog acts on the view model's events: an exit event calls the leave listener and then
 * dismisses, and a cancel event only dismisses. The view model is created lazily from message, so
 * message must be set before the binding is created, since that is where the view model is first
 * read. The dialog also closes whenever the fragment pauses.
 */
package show.grip.presentation.leave.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.common2.dismissSafely
import app.ui.binding.ButtonsBindingBase
import app.viewmodel2.ViewModelFactoryProducer
import javax.inject.Inject
import show.grip.R
import show.grip.touch.CategorySelectionThemedDialog

class LeaveCheckedDialogFragment : Hilt_LeaveCheckedDialogFragment<ButtonsBindingBase>() {
    /**
     * The factory runs only on first access and passes the current message as the view model's
     * title, so later changes to message do not reach an existing view model.
     */
    private val viewModel: LeaveCheckedViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer { viewModelFactory.create(message) }
    )
    /**
     * Plain properties that live only on this instance and are not written to savedInstanceState.
     */
    var message: CharSequence? = null
    var leaveListener: (() -> Unit)? = null

    @Inject
    lateinit var viewModelFactory: LeaveCheckedViewModel.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(
            STYLE_NO_FRAME,
            R.style.TwoTbarCorpTheme_Base_LeaveDialog
        )
    }

    override fun onPause() {
        super.onPause()

        // Closes the dialog whenever the fragment pauses, so it does not stay open after the
        // screen loses focus.
        dismissSafely()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.apply {
            // The listener runs before dismiss, so the caller acts while this fragment is still
            // attached.
            exitEvents.observe(viewLifecycleOwner, {
                leaveListener?.invoke()

                dismiss()
            })

            cancelEvents.observe(viewLifecycleOwner, {
                dismiss()
            })
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return CategorySelectionThemedDialog(requireContext(), theme)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ButtonsBindingBase {
        return ButtonsBindingBase.inflate(
            inflater,
            container, false
        ).also {
            // This is the first read of viewModel, so this is the point where the view model is
            // created with message.
            it.setViewModel(viewModel.checkedState)

            // Data binding needs a lifecycle owner to observe the LiveData exposed by
            // checkedState.
            it.lifecycleOwner = viewLifecycleOwner
        }
    }
}
