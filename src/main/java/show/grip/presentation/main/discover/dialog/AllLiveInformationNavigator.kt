package show.grip.presentation.main.discover.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.fragment.app.DialogFragment
import app.data.CountApi
import app.di.AppComponent
import app.di.BaseApplication
import app.model7.CustomerServiceInfo
import app.rx.adapter.WebFragmentNavArgs
import show.grip.R
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.customerservice.dial
import show.grip.presentation.customerservice.sendEmail
import show.grip.presentation.main.discover.DiscoverNavigatorViewModel
import show.grip.presentation.main.discover.experiment.DiscoverViewModel
import show.grip.presentation.web.fullscreen.WebFragmentArgs

/**
 * Carries out the all-live information dialog's actions on the customer service's stored contact details (the ones
 * its rows show): call dials the telephone, chat and e-mail write to the address (no chat route reaches the
 * discover tab), copy puts the address on the clipboard; business information and the return policy open their
 * web pages through the discover navigator (the main tab navigates), closing the dialog first. No store or account
 * reaches the dialog, so store and follow have nothing to open.
 */
class AllLiveInformationNavigator(
    private val dialog: DialogFragment,
    private val discoverNavigator: DiscoverNavigatorViewModel,
) : DiscoverViewModel.DiscoverNavigation {

    private val customerService: CountApi
        get() = ((dialog.requireContext().applicationContext as BaseApplication).generatedComponent() as AppComponent)
            .geoProvider2.get()

    override fun onCloseClick() = dialog.dismiss()

    override fun onStoreClick() = Unit

    override fun onFollowClick() = Unit

    override fun onCallClick() = withContact { info ->
        info.telephone?.let(dialog::dial)
    }

    override fun onChatClick() = onEmailClick()

    override fun onEmailClick() = withContact { info ->
        info.email?.let { dialog.sendEmail(it) }
    }

    override fun onBusinessInfoClick() {
        dialog.dismiss()
        discoverNavigator.onRetry()
    }

    override fun onReturnPolicyClick() {
        dialog.dismiss()
        discoverNavigator.webDestinationEvent.postValue(
            WebFragmentNavArgs(WebFragmentArgs.OrderAndDelivery, WebDestinationType.OrderAndDelivery)
        )
    }

    override fun onCopyClick() = withContact { info ->
        val address = info.email ?: return@withContact
        val context = dialog.requireContext()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.all_live_info_email), address))
    }

    /** Runs [action] with the stored contact details (the store answers at once). */
    private fun withContact(action: (CustomerServiceInfo) -> Unit) {
        customerService.fetchCount().firstElement().subscribe { action(it as CustomerServiceInfo) }
    }
}
