/*
 * Builds the email login screen. It creates an EmailAuthViewModel in LOGIN mode from the
 * fragment's arguments and injected collaborators, then turns events from an activity-scoped
 * navigator view model into NavController moves. The toast, navigator and scheme view models are
 * scoped to the activity, so other fragments in that activity get the same instances.
 */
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
import app.main.navigation.ActionToGripWebFragmentPopUp
import app.main.navigation.ActionToJoinNavDestFragment
import app.presentation.login.EmailLoginNavDestFragmentArgs
import navigation.NavControllerFinder

@AndroidEntryPoint
class EmailLoginNavDestFragment : Hilt_EmailLoginNavDestFragment() {

    @Inject
    lateinit var navigatorFactory: EmailAuthViewModel.EmailAuthViewModelFactory

    @Inject
    lateinit var appNavigator: EmailAuthUseCase

    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()

    private val navigatorViewModel: EmailAuthNavigatorViewModel by activityViewModels()

    private val stateViewModel: SchemeViewModel by activityViewModels()

    /**
     * The factory runs on the first read of loginViewModel and takes email and scheme from the
     * arguments. If no arguments were set, ArgumentsProvider throws IllegalStateException.
     */
    private val loginViewModel: EmailAuthViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            val args = EmailLoginNavDestFragmentArgs.fromBundle(ArgumentsProvider(this).invoke())
            navigatorFactory.create(
                appNavigator, toastViewModel, navigatorViewModel, stateViewModel,
                EmailAuthViewModel.EmailAuthMode.LOGIN, args.email, args.scheme,
            )
        }
    )

    /**
     * Hands the login-mode view model to the base class.
     */
    override fun getEmailAuthViewModel(): EmailAuthViewModel = loginViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are tied to viewLifecycleOwner, so they detach when the view is destroyed.
        // Each one finds the NavController when its event fires.
        navigatorViewModel.dismissEvent.observe(viewLifecycleOwner) {
            NavControllerFinder.find(this).navigateUp()
        }

        navigatorViewModel.joinInfoEvent.observe(viewLifecycleOwner) {
            // Passes the event's join info and scheme on to the join screen.
            NavControllerFinder.find(this).navigate(ActionToJoinNavDestFragment(it.joinInfo, it.scheme))
        }

        navigatorViewModel.webNavigationEvent.observe(viewLifecycleOwner) {
            NavControllerFinder.find(this).navigate(ActionToGripWebFragmentPopUp(it.webFragmentArgs, it.webDestType))
        }
    }

    // Supplies the fragment's arguments, failing when none were set.
    class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
        override fun invoke(): Bundle {
            return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        }
    }
}
