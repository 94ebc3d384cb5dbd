/*
 * Shows a dialog that cannot be cancelled and whose content is the Compose PunishmentScreen. The
 * screen is driven by a PunishmentViewModel built from the injected factory and an activity-scoped
 * PunishmentSharedViewModel. The view model and the PageActions action set feed the screen, while
 * the view model's eventFlow is routed to Navigator, which can start activities. Both view models
 * are built lazily, so nothing reads viewModelFactory before Hilt injects it.
 */
package co.dalleno.punishment.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.viewmodel2.ViewModelFactoryProducer
import app.ui.actions.PageActions
import co.dalleno.punishment.ui.shared.PunishmentSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import punishment.PunishmentViewModel
import punishment.dialog.Navigator
import punishment.ui.PunishmentScreen
import show.grip.R
import show.grip.touch.CategorySelectionThemedDialog

@AndroidEntryPoint
class PunishmentDialogFragment : Hilt_PunishmentDialogFragment() {

    /**
     * Set by injection; reading it before then throws UninitializedPropertyAccessException.
     */
    @set:Inject
    lateinit var viewModelFactory: PunishmentViewModel.Factory

    /**
     * First read during composition in onCreateView, after injection, so building dialogViewModel
     * here is safe to trigger.
     */
    private val pageActions by lazy { PageActions(dialogViewModel) }

    private val eventHandler: Navigator by lazy {
        Navigator({ this }, ::startActivity)
    }

    /**
     * Scoped to the host activity, so fragments of the same activity get one instance; it is
     * passed into dialogViewModel's factory.
     */
    private val sharedViewModel: PunishmentSharedViewModel by activityViewModels()

    /**
     * The factory reads the injected viewModelFactory lazily, on first access, so it is ready by
     * then.
     */
    private val dialogViewModel: PunishmentViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            viewModelFactory.create(sharedViewModel)
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle also stores the theme that onCreateDialog passes to the dialog.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogTheme)
        // Back presses and outside touches do not dismiss the dialog.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view lifecycle, which can end before
            // the fragment does.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PunishmentScreen(
                    viewModel = dialogViewModel,
                    action = pageActions.actions
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collects only while the view is at least STARTED, pausing below it; the job ends with
        // the view lifecycle scope.
        dialogViewModel.eventFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(eventHandler::onChanged)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return CategorySelectionThemedDialog(
            requireContext(), theme
        )
    }
}
