/*
 * Shows a dialog for editing game info whose input area slides up while the soft keyboard is open.
 * The view model is built from the navigation arguments and the activity-scoped top view model;
 * its action and message events run as they arrive, and any change of the detail badge binding
 * closes the dialog. Draw conditions travel in a loop: the view model emits a selection, the
 * fragment opens the bottom dialog, and conditionSelection on the activity-scoped info view model
 * is fed back as an edit. The keyboard detector lives per view, created in onViewCreated and
 * released in onDestroyView.
 */
package show.grip.presentation.gamestart

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.common2.hideOnUserStayPauseFragmentManager
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.common.type.GameTalviNia
import co.dalleno.game.talvinia.ui.TalviNiaBottomDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.EditorLayoutBinding as FragmentEditGameInfoBinding
import gameinfo.GameInfoSourceViewModel
import app.main.navigation.InputFilterHolder
import javax.inject.Inject
import ui.widget.KeyboardUtils
import gamestart.dialog.handlers.EditGameInfoDialogFragmentArgs
import gamestart.dialog.handlers.GameTalviNiaObserver
import ui.widget.KeyboardDetector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow
import display.ScreenMetrics
import show.grip.R
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class EditGameInfoDialogFragment :
    Hilt_EditGameInfoDialogFragment<FragmentEditGameInfoBinding>() {

    @Inject
    lateinit var viewModelFactory: EditGameInfoDialogViewModel.Factory
    /**
     * Activity scope lets this instance be shared with other fragments of the same activity and
     * outlive this dialog.
     */
    private val topViewModel by activityViewModels<CommonBrabeLiaViewModel>()
    private val infoViewModel by activityViewModels<GameInfoSourceViewModel>()

    // The view model is created through the injected factory with the navigation arguments
    val viewModel: EditGameInfoDialogViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            // The arguments are read only when viewModel is first used, so the fragment's
            // arguments must hold contentId and gameType by then.
            navArgs<EditGameInfoDialogFragmentArgs>().value.let { viewModelFactory.create(topViewModel, it.contentId, it.gameType) }
        }
    )

    /**
     * onDestroyView uses this without a check, relying on onViewCreated having run for the same
     * view.
     */
    private lateinit var keyboardDetector: KeyboardDetector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.ThemeOverlay_InvenPop_Dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The detector is created for each view, so listeners that capture the old view and
        // container are dropped here.
        keyboardDetector.listeners.clear()
        keyboardDetector.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        keyboardDetector = KeyboardDetector(view)

        requireBinding().inputContainer.let { container ->
            // Moves the content up while the keyboard is shown
            keyboardDetector.addListener(
                object : KeyboardDetector.KeyboardListener {
                    override fun onKeyboardChanged(
                        keyboardHeight: Int,
                        visible: Boolean
                    ) {
                        // Example: usable height 2000, keyboard 800, container 400 gives remaining
                        // 800 and ratio 2, so divisor 2.5 and a shift of -320. A ratio above 7
                        // uses 3, and a ratio of 0.6 or less, including negative space, uses 2,
                        // the largest shift.
                        val translateY: Float = when {
                            visible -> {
                                val containerHeight = container.height
                                val screenHeight =
                                    ScreenMetrics(view.context).getUsableHeight()
                                val remainingSpace = screenHeight - keyboardHeight - containerHeight
                                val ratio = remainingSpace.toFloat() / containerHeight

                                val divisor = when {
                                    ratio > 7f -> 3f
                                    ratio > 0.6f -> 2.5f
                                    else -> 2f
                                }
                                -(keyboardHeight / divisor)
                            }
                            else -> 0f
                        }
                        // With one value the animation starts from the container's current
                        // translation, so quick keyboard changes continue smoothly, and the hidden
                        // case returns it to 0.
                        val animator = ObjectAnimator.ofPropertyValuesHolder(
                            container,
                            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, translateY)
                        )
                        animator.duration = 150
                        animator.start()
                    }
                }
            )
        }

        // Focusing the first field at once raises the keyboard, which fires the listener above.
        KeyboardUtils.showKeyboard(requireBinding().firstEdit)

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed; each event
        // carries its own action to run.
        viewModel.actionEvent.observe(viewLifecycleOwner) { eventData ->
            eventData.action()
        }
        viewModel.messageEvent.observe(viewLifecycleOwner) { eventData ->
            eventData.action()
        }
        // The emitted value is ignored; any emission closes the dialog.
        viewModel.bindings.detailBadge.observe(viewLifecycleOwner) {
            dismiss()
        }
        // Draw conditions picked in the bottom dialog are collected only while the view is at
        // least STARTED; each one is handed to the view model as an edit.
        infoViewModel.conditionSelection.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(GameTalviNiaObserver(this)::invoke)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // A tap on the draw condition opens the bottom dialog with the current condition marked.
        viewModel.talviNiaSelections.asFlow().flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(::showTalviNiaDialog)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /** The bottom dialog reads SELECTED_CONDITION_ID to mark the condition code as selected. */
    private fun showTalviNiaDialog(talviNia: GameTalviNia) {
        TalviNiaBottomDialogFragment().apply {
            arguments = bundleOf("SELECTED_CONDITION_ID" to talviNia.getConditionCode())
        }.show(hideOnUserStayPauseFragmentManager(), null)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentEditGameInfoBinding.inflate(inflater, container, false).also {
        // Assigning the array replaces any filters the layout set on this field.
        it.secondEdit.filters = InputFilterHolder.inputFilters
        // Data binding needs a lifecycle owner to keep the views in step with LiveData in the
        // bindings.
        it.lifecycleOwner = viewLifecycleOwner
        it.setViewModel(viewModel.bindings)
    }
}
