package show.grip.presentation.emaillogin

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.scheme.viewmodel.SchemeViewModel
import show.grip.presentation.emailauth.EmailAuthNavigatorViewModel
import show.grip.presentation.emailauth.EmailAuthViewModel
import app.usecase.EmailAuthUseCase
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class EmailLoginNavDestFragment : LogInEmailFragment() {

    @Inject
    lateinit var navigatorFactory: EmailAuthViewModel.EmailAuthViewModelFactory

    @Inject
    lateinit var appNavigator: EmailAuthUseCase

    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()

    private val navigatorViewModel: EmailAuthNavigatorViewModel by activityViewModels()

    private val stateViewModel: SchemeViewModel by activityViewModels()

    /**
     * The factory lambda runs lazily on first access, so the arguments are read then; a fragment
     * created without arguments throws IllegalStateException at that point rather than at
     * construction.
     */
    override val emailAuthViewModel: EmailAuthViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer { navigatorFactory.create(ArgumentsProvider(this).invoke()) }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These view models are activity-scoped, so events may be shared with other fragments;
        // observing with viewLifecycleOwner stops delivery once this view is destroyed.
        navigatorViewModel.dismissEvent.observe(viewLifecycleOwner) {
            activity?.finish()
        }

        navigatorViewModel.joinInfoEvent.observe(viewLifecycleOwner) {
            // The result is set before finishing so it is delivered before the activity closes.
            it.setFragmentResult(requireContext())
            activity?.finish()
        }

        navigatorViewModel.webNavigationEvent.observe(viewLifecycleOwner) {
            // The callback disables the email sign-up button after the web bottom sheet is
            // handled.
            appNavigator.navigationWebBottomSheet2(requireActivity(), it) {
                emailAuthViewModel.disabledEmailSignUpButton()
            }
        }
    }

    // Supplies the fragment's arguments, failing when none were set.
    class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
        override fun invoke(): Bundle {
            return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        }
    }
}
