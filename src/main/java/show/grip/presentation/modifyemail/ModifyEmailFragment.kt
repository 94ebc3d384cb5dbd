package show.grip.presentation.modifyemail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer as W_2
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
    private val brabeLiaViewModel: CommonBrabeLiaViewModel by activityViewModels()
    private val navigatorViewModel: EmailAuthNavigatorViewModel by activityViewModels()
    private val sharedViewModel: SchemeViewModel by activityViewModels()
    private val emailAuthViewModel: EmailAuthViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            // The factory needs the activity-scoped toast shower, so the view model is built
            // lazily, after injection has set both fields.
            emailAuthFactory.create(dataFactory, brabeLiaViewModel)
        }
    )

    @Inject
    lateinit var emailAuthFactory: EmailAuthViewModel.EmailAuthViewModelFactory

    @Inject
    lateinit var dataFactory: LoginUpdateUseCase

    override fun getEmailAuthViewModel(): EmailAuthViewModel {
        return emailAuthViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dismiss event closes the whole activity, not just this fragment.
        navigatorViewModel.dismissEvent.observe(viewLifecycleOwner, W_2 {
            requireActivity().finish()
        })
        // Each join info event replaces the payload with the one for its zone1 value.
        navigatorViewModel.joinInfoEvent.observe(viewLifecycleOwner, W_2 {
            emailAuthViewModel.changePayloadByZone(it.zone1)
        })
    }
}
