/*
 * Shows the start screen of the flash product dialog: the binding receives the ui streams of a
 * start view model built from the dialog-scoped shared view model, back presses go to that view
 * model's nav-clearing call, and error events become toasts. Both view models are lazy, so they
 * resolve on first use in createBinding, after Hilt has injected the factory.
 */
package show.grip.presentation.beltefen.start

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import binding.StartBelteFenBinding
import app.common2.findAncestorFragment
import app.common2.findBackPressedOwner
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import show.grip.presentation.beltefen.BelteFenViewModel
import show.grip.presentation.shared.NavOwnDialogFragment
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class StartBelteFenFragment : Hilt_StartBelteFenFragment<StartBelteFenBinding>() {
    /**
     * Scoped to the enclosing dialog, which creates it with its factory, so this screen shares one
     * BelteFenViewModel instance with its sibling screens.
     */
    private val navSharedViewModel: BelteFenViewModel by viewModels(ownerProducer = {
        requireNotNull(findAncestorFragment<NavOwnDialogFragment<*>>(NavOwnDialogFragment::class.java))
    })

    /**
     * Activity-scoped, so the same toast view model instance is shared with other fragments of
     * this activity.
     */
    private val commonBrabeLiaViewModel by activityViewModels<CommonBrabeLiaViewModel>()
    /**
     * The factory producer reads navSharedViewModel, so creating this view model throws if no
     * NavOwnDialogFragment ancestor exists.
     */
    private val viewModel: BelteFenStartViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer { viewModelFactory.create(navSharedViewModel) }
    )

    @Inject
    lateinit var viewModelFactory: BelteFenStartViewModel.Factory

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): StartBelteFenBinding {
        val binding = StartBelteFenBinding.inflate(inflater, container, false)

        // Using the view lifecycle stops LiveData updates to the binding once the view is
        // destroyed, even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.uiStreams = viewModel.uiStreams

        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no back-pressed owner nothing is registered and default back handling applies; the
        // callback is removed with the view.
        findBackPressedOwner()?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = viewModel.uiStreams.clearNavEvents()
            }
        )

        // Every event goes through handleActionState; only errors get a handler here.
        viewModel.events.observe(viewLifecycleOwner, ::handleActionState)
    }

    private fun handleActionState(actionState: Any) {
        handleUiEvents(actionState) {
            doOnError(this@StartBelteFenFragment::handleError)
        }
    }

    private fun handleError(throwable: Throwable) {
        // A throwable with a null message shows no toast.
        throwable.message?.let(commonBrabeLiaViewModel::showMiddleToast)
    }
}
