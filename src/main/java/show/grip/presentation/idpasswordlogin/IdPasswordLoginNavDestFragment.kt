/*
 * Shows an ID/password login form and turns what its view models report into navigation and
 * confirm dialogs. The binding gets the fragment-scoped login view model. The fragment observes
 * that model's action, Channel Talk and error streams, and the activity-scoped navEventViewModel's
 * login success and failure events. All observers use viewLifecycleOwner, so they detach when the
 * view is destroyed.
 */
package show.grip.presentation.idpasswordlogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.boot.BootConfigExt
import app.boot.ChannelBoot
import app.login.idpassword.IdPasswordLoginNavDestFragmentArgs
import androidx.navigation.fragment.findNavController
import dialog.commonConfirmDialog
import show.grip.R
import show.grip.presentation.idpasswordlogin.dialog.LoginHelpDialogFragment
import app.ui.binding.EditFormBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.common2.addSystemUiFlags
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.scheme.viewmodel.SchemeViewModel
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class IdPasswordLoginNavDestFragment : Hilt_IdPasswordLoginNavDestFragment<EditFormBinding>() {

  private val commonBrabeLiaViewModel: CommonBrabeLiaViewModel by activityViewModels()
  /**
   * Scoped to the activity, so it outlives this fragment's view; it is also handed to the login
   * view model's factory.
   */
  private val navEventViewModel: IdPasswordLoginViewModel by activityViewModels()

  @Inject
  lateinit var viewModelFactory: IdPasswordLoginFactory
  /**
   * Reading loginViewModel here creates it lazily, which reads the injected factory and the nav
   * args, so injection must already be done when the binding is built.
   */
  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): EditFormBinding {
    return EditFormBinding.inflate(inflater, container, false).apply {
      // Lets the binding's LiveData expressions update only while this fragment's view is alive.
      this.lifecycleOwner = viewLifecycleOwner
      setEditorState(loginViewModel)
    }
  }

  private val accountViewModel: SchemeViewModel by activityViewModels()
  private val args: IdPasswordLoginNavDestFragmentArgs by navArgs()
  // Fragment-scoped view model built from the injected factory
  private val loginViewModel: IdPasswordLoginNavViewModel by viewModels(factoryProducer = ViewModelFactoryProducer {
    // Runs once, on first access to loginViewModel; args.scheme is read at that moment.
    viewModelFactory.create(commonBrabeLiaViewModel, navEventViewModel, accountViewModel, args.scheme)
  })

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Asks for dark status-bar and navigation-bar icons so they stay visible on a light
    // background.
    view.addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
    view.addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)

    // These events come from the activity-scoped model, so a login result raised there reaches
    // whichever view is currently observing.
    navEventViewModel.loginSucceededEvent.observe(viewLifecycleOwner, ::showLoginSucceededDialog)
    navEventViewModel.loginFailedEvent.observe(viewLifecycleOwner, ::showLoginFailedDialog)

    loginViewModel.actionEvents.observe(viewLifecycleOwner, ::executeAction)
    loginViewModel.channelTalkResult.observe(viewLifecycleOwner, ::showChannelTalkDialog)
    loginViewModel.errorLiveData.observe(viewLifecycleOwner, ::showDormantAccountDialog)
  }

  private fun executeAction(action: IdPasswordLoginNavViewModel.Action) {
    when (action) {
      // BACK pops this destination; HELP opens the help dialog as a child so it is tied to this
      // fragment's lifecycle.
      IdPasswordLoginNavViewModel.Action.BACK -> findNavController().navigateUp()
      IdPasswordLoginNavViewModel.Action.HELP -> LoginHelpDialogFragment().show(childFragmentManager, null)
    }
  }

  // Closing the dialog, whichever way, leaves the signed-in user's login screen.
  private fun showLoginSucceededDialog(event: Any?) {
    commonConfirmDialog(childFragmentManager, null) {
      it.message { R.string.id_password_login_succeeded_message }
      it.positiveButton({ R.string.common_confirm })
      it.onDismiss { findNavController().navigateUp() }
    }
  }

  /**
   * No dismiss handler, so closing this dialog leaves the user on the form to try again.
   */
  private fun showLoginFailedDialog(event: Any?) {
    commonConfirmDialog(childFragmentManager, null) {
      it.message { R.string.id_password_login_failed_message }
      it.positiveButton({ R.string.common_confirm })
    }
  }

  /**
   * The pair's first value is the dialog title; confirming boots Channel Talk with the pair's
   * config in the hosting activity, and the negative button only closes.
   */
  private fun showChannelTalkDialog(result: Pair<String, BootConfigExt>) {
    commonConfirmDialog(childFragmentManager, null) {
      it.title { result.first }
      it.positiveButton({ R.string.sign_channel_talk_contact })
      it.negativeButton({ R.string.sign_channel_talk_close })
      it.onConfirm { ChannelBoot.bootAndShow(requireActivity(), result.second) }
    }
  }

  /**
   * Receives each value from errorLiveData and shows the string as given.
   */
  fun showDormantAccountDialog(message: String) {
    commonConfirmDialog(childFragmentManager, null) {
      it.message { message }
      it.positiveButton({ R.string.common_confirm })
    }
  }

}
