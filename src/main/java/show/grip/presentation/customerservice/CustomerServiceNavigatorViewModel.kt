/*
 * Implements the customer service navigator by turning each callback into a posted event. It holds
 * no other state: every request becomes a value on one of five observable fields, and the fragment
 * observing them performs the real action. postValue is used throughout, so callbacks may be
 * called from any thread.
 */
package show.grip.presentation.customerservice

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.boot.BootConfigExt
import livedata.SingleLiveEvent as ObservableValue
import extensions.post
import app.rx.adapter.WebFragmentNavArgs
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.web.fullscreen.WebFragmentArgs

internal class CustomerServiceNavigatorViewModel(application: Application) :
    AndroidViewModel(application), CustomerServiceViewModel.CustomerServiceNavigator {
    val closeEvent = ObservableValue<Any>()
    val navigationEvent = ObservableValue<WebFragmentNavArgs>()
    /**
     * The triple is ordered as address, subject, body; subject and body may be null.
     */
    val emailEvent = ObservableValue<Triple<String, String?, String?>>()
    val bootConfigEvent = ObservableValue<BootConfigExt>()
    val telephoneEvent = ObservableValue<String>()

    /**
     * Opens the order-and-delivery web page.
     */
    override fun openOrderAndDelivery() {
        navigationEvent.postValue(
            WebFragmentNavArgs(
                webFragmentArgs = WebFragmentArgs.OrderAndDelivery,
                webDestType = WebDestinationType.OrderAndDelivery
            )
        )
    }

    /**
     * The boot configuration is forwarded unchanged, and the observing fragment opens the chat
     * with it.
     */
    override fun replyTicket(bootConfigExt: BootConfigExt) {
        bootConfigEvent.postValue(bootConfigExt)
    }

    override fun sendEmail(emailAddress: String, subject: String?, body: String?) {
        emailEvent.postValue(Triple(emailAddress, subject, body))
    }

    override fun openFaq() {
        navigationEvent.postValue(WebFragmentNavArgs(WebFragmentArgs.FAQ, webDestType = WebDestinationType.FAQ))
    }

    /**
     * The number is posted exactly as given, with no formatting or validation.
     */
    override fun callTelephone(telephone: String) = telephoneEvent.postValue(telephone)

    /**
     * Posts a value-less event; the fragment's observer ignores the payload.
     */
    override fun close() = closeEvent.post()
}
