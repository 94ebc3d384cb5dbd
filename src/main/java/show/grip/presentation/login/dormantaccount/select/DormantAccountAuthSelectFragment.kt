/*
 * Shows the mail and mobile choices for dormant-account authentication. onViewCreated builds a
 * Content state from the navigation arguments and hands it to the view model, and the view model's
 * observer then binds both buttons. A button click reads that state back and navigates to the code
 * screen with the user id and the chosen method. Both left buttons finish the activity.
 */
package show.grip.presentation.login.dormantaccount.select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.binding.TitleBarButtonsBinding
import dagger.hilt.android.AndroidEntryPoint
import brirevan.DormantAccountAuthSelectArgs
import show.grip.presentation.login.dormantaccount.DormantAccountAuthMethod
import app.common2.addSystemUiFlags
import app.common2.safeNavigateDirections
import androidx.navigation.fragment.findNavController
import brirevan.ActionToDormantAccountAuthFragment

@AndroidEntryPoint
internal class DormantAccountAuthSelectFragment : Hilt_DormantAccountAuthSelectFragment<TitleBarButtonsBinding>() {

    private val navArgs by navArgs<DormantAccountAuthSelectArgs>()
    private val viewModel: DormantAccountAuthSelectViewModel by viewModels()
    private val binding: TitleBarButtonsBinding get() = requireBinding()

    override fun createBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
    ): TitleBarButtonsBinding {
        return TitleBarButtonsBinding.inflate(layoutInflater, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.addSystemUiFlags(
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR,
        )

        // Both the title bar's left button and the bottom left button close the whole activity,
        // not just this fragment.
        binding.titleBar.leftButtonClickListener = View.OnClickListener { requireActivity().finish() }
        binding.leftButton.setOnClickListener { requireActivity().finish() }
        binding.rightButton.setOnClickListener { }
        // A method button opens the code screen for that method (the R8 click of `app.booster.history.MultiClickListener`
        // kind 3); clicks before the state is Content do nothing.
        binding.methodByMail.setOnClickListener { (viewModel.state.value as? DormantAccountAuthSelectState.Content)?.let { navigateToAuth(it.userId, it.byMail) } }
        binding.methodByMobile.setOnClickListener { (viewModel.state.value as? DormantAccountAuthSelectState.Content)?.let { navigateToAuth(it.userId, it.byMobilePhone) } }

        viewModel.state
            .observe(viewLifecycleOwner) { state ->
                when (state) {
                    is DormantAccountAuthSelectState.Content -> {
                        bindButton(binding.methodByMail, state.byMail)
                        bindButton(binding.methodByMobile, state.byMobilePhone)
                    }
                }
            }
        // postState uses postValue, so the observer above receives this Content on a later
        // main-thread pass. A missing email or phone number becomes an empty string. Running again
        // on a recreated view replaces the state with an equal Content.
        viewModel.postState(
            DormantAccountAuthSelectState.Content(
                userId = navArgs.userId,
                byMail = DormantAccountAuthMethod.ByMail(navArgs.email ?: ""),
                byMobilePhone = DormantAccountAuthMethod.ByMobilePhone(navArgs.phoneNumber ?: ""),
            ),
        )
    }

    /**
     * Passes the user id and chosen method through the generated navigation action.
     */
    private fun navigateToAuth(userId: String, method: DormantAccountAuthMethod) {
        findNavController().safeNavigateDirections(ActionToDormantAccountAuthFragment(userId, method), null)
    }

    /**
     * Visibility comes from the method itself, and the label is the method's format string filled
     * with its masked value.
     */
    fun bindButton(
        button: AppCompatButton,
        method: DormantAccountAuthMethod,
    ) {
        button.isVisible = method.isButtonVisible
        button.text = getString(method.buttonResId, method.maskedValue)
    }
}
