/*
 * Shows a text-input dialog that starts a quiz for the content id passed in the navigation args,
 * and raises its content above the software keyboard. An injected factory builds the view model
 * from that id and the activity-scoped toast view model. The layout binds to the view model's
 * streams, while toastMessage and dismissEvent are observed to show toasts and to close the
 * dialog. A KeyboardDetector is created in onViewCreated, gets a listener that animates the
 * container's translationY, and is cleared and hidden in onDestroyView, so onViewCreated must run
 * first to set the lateinit.
 */
package show.grip.presentation.gamestart.initial

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import app.ui.binding.EditTextBinding3 as EditTextBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ui.widget.KeyboardDetector
import ui.widget.KeyboardUtils
import gamestart.injection.InitialQuizStartDialogFragmentArgs
import display.ScreenMetrics
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class InitialQuizStartDialogFragment : Hilt_InitialQuizStartDialogFragment<EditTextBinding>() {

    /**
     * Created for each view in onViewCreated, and the same instance is reused in onDestroyView.
     */
    private lateinit var keyboardController: KeyboardDetector

    @Inject
    lateinit var viewModelFactory: InitialQuizStartViewModel.InitialQuizStartViewModelFactory

    /**
     * The factory lambda runs only on first access, after injection has set viewModelFactory. The
     * toast view model is resolved then as well.
     */
    private val startViewModel: InitialQuizStartViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            viewModelFactory.create(toastViewModel, navArgs<InitialQuizStartDialogFragmentArgs>().value.contentId)
        }
    )

    private val toastViewModel by activityViewModels<CommonBrabeLiaViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 2132082715)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the listeners releases the listener that holds this view's container, and
        // hiding dismisses the keyboard shown for this view.
        keyboardController.apply {
            listeners.clear()
            hide()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        keyboardController = KeyboardDetector(view)

        // Captured once for each view, so the listener always moves the container of the view it
        // was created with.
        val contentLayout = requireBinding().container
        keyboardController.addListener(object : KeyboardDetector.KeyboardListener {
            override fun onKeyboardChanged(
                height: Int,
                visible: Boolean
            ) {
                val target = contentLayout

                // The lift depends on free space. With a usable height of 2000, a keyboard of 800
                // and a target of 300, the ratio is 900/300 = 3, so the lift is -800/3 ≈ -267.
                // With 1400, 800 and 360, the ratio is 240/360 ≈ 0.67, so the lift is -800/2.5 =
                // -320.
                val translation = if (visible) {
                    val targetHeight = target.height
                    // Free space left below the layout, relative to its own height
                    val appTargetValue =
                        (ScreenMetrics(view.context).getUsableHeight() - height - targetHeight).toFloat() / targetHeight
                    when {
                        appTargetValue > 0.7f -> -height / 3f
                        appTargetValue > 0.6f -> -height / 2.5f
                        else -> -height / 2f
                    }
                } else {
                    // When the keyboard hides, the animation returns the layout to its
                    // untranslated place.
                    0f
                }
                ObjectAnimator.ofPropertyValuesHolder(
                    target,
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, translation)
                )
                    .apply {
                        duration = 150
                        start()
                    }
            }
        })

        // Showing the keyboard at once triggers the listener, so the content lifts as the dialog
        // opens.
        KeyboardUtils.showKeyboard(requireBinding().inputField)

        startViewModel.toastMessage.observe(viewLifecycleOwner) { toastViewModel.show(it) }
        // The close button's dismiss event closes the dialog.
        startViewModel.dismissEvent.observe(viewLifecycleOwner) { dismiss() }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): EditTextBinding {
        return EditTextBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            // Binding to the view's lifecycle stops the bound streams from updating views after
            // onDestroyView.
            lifecycleOwner = viewLifecycleOwner
            viewModel = startViewModel.streams
        }
    }
}
