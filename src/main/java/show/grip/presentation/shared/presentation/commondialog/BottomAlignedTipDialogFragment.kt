/*
 * Shows a bottom-anchored tip dialog whose text comes from a TipViewModel through data binding to
 * its text LiveData. The view model is built on first use from the application and the title and
 * message fields. The dialog dismisses itself whenever the fragment pauses.
 */
package show.grip.presentation.shared.presentation.commondialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.binding.BaseTextBinding
import app.common2.dismissSafely
import dagger.hilt.android.AndroidEntryPoint
import show.grip.presentation.shared.presentation.commondialog.Hilt_BottomAlignedTipDialogFragment as BottomRoundedDialogFragment
import datepicker.listener.TipViewModel
import javax.inject.Inject
import app.viewmodel2.ViewModelFactoryProducer
import show.grip.touch.CategorySelectionThemedDialog

@AndroidEntryPoint
/**
 * A custom dialog fragment that displays a tip message aligned to the bottom of the screen.
 * Extends [BottomRoundedDialogFragment] to inherit the behavior of a bottom-rounded dialog.
 */
class BottomAlignedTipDialogFragment : BottomRoundedDialogFragment<BaseTextBinding>() {

    /**
     * The factory runs lazily on first access, in createBinding, so tipTitle and tipMessage are
     * already initialized even though they are declared below.
     */
    private val viewModel: TipViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            TipViewModel(requireActivity().application, tipTitle, tipMessage)
        }
    )
    private val tipTitle: String = ""

    private val tipMessage: String = ""

    override fun onPause() {
        super.onPause()
        dismissSafely()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return CategorySelectionThemedDialog(requireContext(), 0)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BaseTextBinding {
        return BaseTextBinding.inflate(inflater, container, false)
            .also {
                // Using the view's lifecycle owner stops the bound LiveData from updating once the
                // view is destroyed, even if the fragment lives on.
                it.lifecycleOwner = viewLifecycleOwner
                it.model = viewModel.textLiveData
            }
    }
}
