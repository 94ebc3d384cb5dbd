/*
 * Screen for changing an account's e-mail, built on the shared e-mail authentication flow. It
 * creates an EmailAuthViewModel in MODIFY mode, seeded with the current e-mail from the navigation
 * arguments. That view model also receives the activity-scoped toast, navigator and scheme view
 * models. The navigator's events then drive navigation away from this screen.
 */
package show.grip.presentation.modifyemail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.main.navigation.ActionToJoinNavDestFragment
import app.presentation.login.ModifyEmailArgs
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.scheme.viewmodel.SchemeViewModel
import show.grip.presentation.emailauth.EmailAuthNavigatorViewModel
import show.grip.presentation.emailauth.EmailAuthViewModel
import app.usecase.LoginUpdateUseCase
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class ModifyEmailFragment : Hilt_ModifyEmailFragment() {
    /**
     * Activity-scoped, so other fragments in the same activity use this same instance.
     */
    private val brabeLiaViewModel: CommonBrabeLiaViewModel by activityViewModels()
    private val navigatorViewModel: EmailAuthNavigatorViewModel by activityViewModels()
    private val sharedViewModel: SchemeViewModel by activityViewModels()
    private val args by navArgs<ModifyEmailArgs>()
    /**
     * The factory runs when the view model is first used; by then the nav arguments and both
     * injected fields must be available.
     */
    private val modifyEmailViewModel: EmailAuthViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            emailAuthFactory.create(
                dataFactory, brabeLiaViewModel, navigatorViewModel, sharedViewModel,
                EmailAuthViewModel.EmailAuthMode.MODIFY, args.email, null,
            )
        }
    )

    @Inject
    lateinit var emailAuthFactory: EmailAuthViewModel.EmailAuthViewModelFactory

    @Inject
    lateinit var dataFactory: LoginUpdateUseCase

    /**
     * Hands back the fragment-scoped instance, so every caller gets the same view model.
     */
    override fun getEmailAuthViewModel(): EmailAuthViewModel {
        return modifyEmailViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dismiss event (the e-mail was changed) leaves the screen.
        navigatorViewModel.dismissEvent.observe(viewLifecycleOwner, Observer {
            findNavController().navigateUp()
        })
        // A join info event opens sign-up for it.
        navigatorViewModel.joinInfoEvent.observe(viewLifecycleOwner, Observer {
            // The event's joinInfo is passed as the first argument and null as the second.
            findNavController().navigate(ActionToJoinNavDestFragment(it.joinInfo, null))
        })
    }
}
