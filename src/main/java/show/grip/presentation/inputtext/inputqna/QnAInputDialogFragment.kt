/*
 * Shows a frameless Q&A input dialog. Its view model is built from the navigation arguments and
 * two activity-scoped view models, so results outlive the dialog. Keyboard changes flow from a
 * detector into the view model's subjects. A close event pushes an integer into the shared relay
 * and dismisses the dialog, while a clear event shows a toast. The binding is bound to the view
 * model's streams, and the input field takes focus once the view exists.
 */
package show.grip.presentation.inputtext.inputqna

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.ui.binding.SearchBarBinding4 as QnAInputDialogFragmentBinding
import show.grip.touch.CategorySelectionThemedDialog
import javax.inject.Inject
import ui.widget.KeyboardDetector
import app.inputdialog.QnAInputDialogFragmentArgs
import show.grip.R
import app.viewmodel2.ViewModelFactoryProducer

class QnAInputDialogFragment : Hilt_QnAInputDialogFragment<QnAInputDialogFragmentBinding>() {

    @Inject lateinit var viewModelFactory: QnAInputViewModel.QnAInputViewModelFactory
    private val sharedViewModel: QnAInputSharedViewModel by activityViewModels()
    /**
     * Lazy because requireActivity only works once attached; the first use is in onViewCreated.
     */
    private val keyboardEvents by lazy { KeyboardDetector(requireActivity().window.decorView) }
    private val brabeLiaViewModel: CommonBrabeLiaViewModel by activityViewModels()
    private val viewModel: QnAInputViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            // navArgs is read when the view model is first needed, so the arguments bundle must
            // already be set, as Factory.create does.
            viewModelFactory.create(navArgs<QnAInputDialogFragmentArgs>().value.contentQnAParam, sharedViewModel, brabeLiaViewModel)
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.QnAInputDialogThemeOverlay)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        keyboardEvents.addListener(object : KeyboardDetector.KeyboardListener {
            override fun onKeyboardChanged(heightPx: Int, isShowing: Boolean) {
                viewModel.progressSubject.onNext(isShowing)
                viewModel.countSubject.onNext(heightPx)
            }
        })

        val closeButton = requireDialog().findViewById<View>(R.id.closeButton)
        closeButton.setOnClickListener {
            dismiss()
        }

        viewModel.closeEvent.observe(viewLifecycleOwner, Observer<Any?> {
            // Any close value that is not an Int is forwarded as 0.
            sharedViewModel.integerEvents.accept(it as? Int ?: 0)
            dismiss()
        })

        viewModel.clearEvent.observe(viewLifecycleOwner, Observer {
            brabeLiaViewModel.showTopPrimaryToast(R.string.qna_input_answer_unsent)
        })

        (requireBinding() as QnAInputDialogFragmentBinding).inputField.requestFocus()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return CategorySelectionThemedDialog(requireContext(), theme)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): QnAInputDialogFragmentBinding {
        return QnAInputDialogFragmentBinding.inflate(inflater, container, false).apply {
            // Lets bound LiveData values update only while the view lifecycle is active.
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@QnAInputDialogFragment.viewModel.streams)
        }
    }

    companion object Factory {

        fun create(args: QnAInputDialogFragmentArgs): QnAInputDialogFragment {
            return QnAInputDialogFragment().apply {
                // Stores the arguments where navArgs reads them inside the view model factory.
                arguments = args.toBundle()
            }
        }
    }
}
