/*
 * Hosts the dormant-account verification form. It builds its view model from the navigation
 * arguments, wires the input, submit and cancel controls to view model calls, and hands every
 * emitted state to DormantAccountAuthDependencies for rendering. In onViewCreated the controls are
 * wired first, then the state observer is attached, and only after that is the auth request
 * started, so the first result is rendered.
 */
package show.grip.presentation.login.dormantaccount.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.common2.addSystemUiFlags
import app.dormant.DormantAccountAuthFragmentArgs
import app.dormant.DormantAccountAuthHolder
import app.ui.binding.FormBinding2
import app.viewmodel2.ViewModelFactoryProducer
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DormantAccountAuthFragment :
    Hilt_DormantAccountAuthFragment<FormBinding2>() {

    private val navArgs: DormantAccountAuthFragmentArgs by navArgs()

    private val toastViewModel: CommonBrabeLiaViewModel
        by activityViewModels()
    /**
     * The view model is created lazily through the injected factory, so the factory is read only
     * on first access to viewModel, after injection has run. The user id and auth type come from
     * the navigation arguments.
     */
    private val viewModel: DormantAccountAuthViewModel
        by viewModels(factoryProducer = ViewModelFactoryProducer {
            viewModelFactory.create(navArgs.userId, navArgs.dormantAccountAuthMethod.authType)
        })

    @Inject
    internal lateinit var viewModelFactory: DormantAccountAuthViewModel.Factory

    private val binding: DormantAccountAuthHolder
        by lazy {
            DormantAccountAuthHolder(::requireBinding, viewModel, findNavController())
        }

    /**
     * Passing requireBinding as a function reference, rather than a binding, lets this lazily
     * built object read whatever view binding is current at each call.
     */
    private val dependencies: DormantAccountAuthDependencies
        by lazy {
            DormantAccountAuthDependencies(
                ::requireBinding,
                toastViewModel,
                findNavController()
            )
        }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FormBinding2.inflate(inflater, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val dormantAccountAuthMethod = navArgs.dormantAccountAuthMethod

        with(binding) {
            requireBinding().root.addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)

            requireBinding().titleBar.leftButtonClickListener = View.OnClickListener {
                // The left title button finishes the whole activity, not just this fragment.
                requireActivity().finish()
            }

            with(requireBinding()) {
                // The title, the description and the masked contact value all come from the auth
                // method passed in the navigation arguments.
                errorText.setText(dormantAccountAuthMethod.titleResId)
                hintText.setText(dormantAccountAuthMethod.descResId)
                helperText.text = dormantAccountAuthMethod.maskedValue
            }
            requireBinding().input.addTextChangedListener {
                // Each text change forwards the full current input to the view model.
                viewModel.showText(it.toString())
            }
            requireBinding().submitButton.setOnClickListener {
                viewModel.showError(requireBinding().input.text.toString())
            }
            requireBinding().cancelButton.setOnClickListener {
                viewModel.onDismiss()
            }
        }

        // Observing with viewLifecycleOwner ties the observer to this view, so it is removed when
        // the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner, dependencies::onChanged)

        // Runs after the observer is attached so the first state the request produces is rendered
        // rather than missed.
        // Only while the view model is idle; a recreated view keeps the request already running in
        // the view model, and a view model restored after process death asks again.
        if (viewModel.state.value == DormantAccountAuthUiState.IdleState) {
            viewModel.startAuthRequest()
        }
    }
}
