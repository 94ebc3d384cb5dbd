/*
 * Shows a dialog for a user given by the navigation arguments (userId, userName, pageId). Its view
 * model comes from an injected factory and receives an activity-scoped view model, a view model
 * scoped to the parent fragment, and dismissCallback. The binding connects the layout to the view
 * model's dialogState. Every relay emission closes the dialog, and so does any pause.
 */
package show.grip.presentation.unfollowdialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.common2.dismissSafely
import app.ui.binding.SingleTextBinding4
import app.unfollow.args.UnfollowDialogFragmentArgs
import androidx.navigation.NavArgsLazy
import app.viewmodel2.ViewModelFactoryProducer
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.common.ui.fragment.NavDestDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import show.grip.presentation.shared.DisposableContainerViewModel
import show.grip.touch.CategorySelectionThemedDialog

@AndroidEntryPoint
class UnfollowDialogFragment : Hilt_UnfollowDialogFragment<SingleTextBinding4>() {
    @Inject
    lateinit var argsFactory: UnfollowDialogViewModel.UnfollowDialogFactory

    private val brabeLiaViewModel by activityViewModels<CommonBrabeLiaViewModel>()

    /**
     * Scoped to the parent fragment, so the dialog shares that fragment's instance;
     * requireParentFragment throws if the dialog has no parent fragment.
     */
    private val disposableContainerViewModel by viewModels<DisposableContainerViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * The factory receives the lambda held when the view model is first created. It must therefore
     * be assigned before that point, because later assignments don't reach an existing view model.
     */
    var dismissCallback: () -> Unit = {}

    /**
     * The factory runs lazily on first access. The arguments are read at that moment, and a null
     * arguments bundle throws IllegalStateException.
     */
    private val viewModel by viewModels<UnfollowDialogViewModel>(
        factoryProducer = ViewModelFactoryProducer {
            val args by NavArgsLazy(UnfollowDialogFragmentArgs::class) {
                arguments ?: throw IllegalStateException("Fragment $this has null arguments")
            }
            argsFactory.create(
                disposableContainerViewModel,
                brabeLiaViewModel,
                args.userId,
                args.userName,
                args.pageId,
                dismissCallback,
            )
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, 2132082708)
    }

    override fun onPause() {
        super.onPause()
        // Any pause, such as the app going to the background, closes the dialog.
        dismissSafely()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = CategorySelectionThemedDialog(
        requireContext(), theme
    )

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SingleTextBinding4 =
        SingleTextBinding4.inflate(inflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
            // This is the first access to viewModel, so the factory above runs here.
            it.setViewModel(viewModel.dialogState)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the light-navigation-bar flag is cleared, and the other flags are kept; for
        // example, 0x10 | 0x2000 becomes 0x2000.
        view.systemUiVisibility = (view.systemUiVisibility
                and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv())

        // The emitted value is ignored, and any emission dismisses the dialog; delivery stops once
        // the view is destroyed.
        viewModel.relay.observe(viewLifecycleOwner) { dismiss() }
    }
}
