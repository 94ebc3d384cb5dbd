/*
 * Base screen for email authentication. A subclass supplies the EmailAuthViewModel, which is bound
 * to the form layout, and this class turns its events into navigation, dialogs, toasts and
 * keyboard handling. createBinding and onViewCreated each call getEmailAuthViewModel, so it must
 * return the same instance both times, or the form and the observers would follow different view
 * models.
 */
package show.grip.presentation.emailauth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.boot.BootConfigExt
import app.boot.ChannelBoot
import app.common2.hideSoftKeyboard
import app.main.navigation.DormantAccountAuthSelectAction
import brirevan.DormantAccountAuthSelectArgs
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.common.ui.fragment.NavDestFragment
import dialog.commonConfirmDialog
import app.ui.binding.FormBinding4
import app.common2.addSystemUiFlags
import show.grip.R
abstract class EmailAuthFragment : NavDestFragment<ViewBinding>() {

    private val toastShower: CommonBrabeLiaViewModel by activityViewModels()

    /**
     * Final, so every subclass uses the same form layout and only the view model varies.
     */
    final override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        return FormBinding4.inflate(inflater, parent, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = getEmailAuthViewModel()
        }
    }

    abstract fun getEmailAuthViewModel(): EmailAuthViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        view.addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
        with(getEmailAuthViewModel()) {
            // navigateUp leaves this destination, so a dismiss event closes the screen.
            dismissEvent.observe(viewLifecycleOwner) { dismiss() }
            errorEvent.observe(viewLifecycleOwner, ::handleError)
            loadingEvent.observe(viewLifecycleOwner, ::handleLoading)
            toastEvent.observe(viewLifecycleOwner, ::handleToast)
            dialogLiveData.observe(viewLifecycleOwner, ::showChannelTalkDialog)
            dormantAccountLiveData.observe(viewLifecycleOwner, ::showDormantAccountAuthSelectFragment)
        }
    }

    fun dismiss() {
        findNavController().navigateUp()
    }

    private fun handleError(message: String) {
        commonConfirmDialog(childFragmentManager, null) {
            it.message { message }
            it.positiveButton({ R.string.common_confirm })
        }
    }

    // The keyboard is put away while a request runs.
    private fun handleLoading(loading: Any?) {
        // Only a value equal to true acts; false, null or any other value leaves the keyboard as
        // it is.
        if (loading == true) {
            hideSoftKeyboard()
        }
    }

    private fun handleToast(message: String) {
        toastShower.showMiddleToast(message)
    }

    /**
     * The pair's first value becomes the dialog title, and its second is the configuration used
     * only if the user confirms.
     */
    private fun showChannelTalkDialog(result: Pair<String, BootConfigExt>) {
        commonConfirmDialog(childFragmentManager, null) {
            it.title { result.first }
            it.positiveButton({ R.string.sign_channel_talk_contact })
            it.negativeButton({ R.string.sign_channel_talk_close })
            // requireActivity throws if the fragment is no longer attached when the button is
            // pressed.
            it.onConfirm { ChannelBoot.bootAndShow(requireActivity(), result.second) }
        }
    }

    fun showDormantAccountAuthSelectFragment(args: DormantAccountAuthSelectArgs) {
        // Passes the user id, email and phone number from the event on to the next destination.
        findNavController().navigate(DormantAccountAuthSelectAction(args.userId, args.email, args.phoneNumber))
    }
}
