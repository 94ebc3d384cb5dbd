/*
 * Acts as the navigator for the terms-and-policy screen by turning each request into an event that
 * the fragment observes. Every open call posts one WebFragmentNavArgs to navigationEvent, pairing
 * a WebFragmentArgs entry with the WebDestinationType of the same name, and the fragment passes
 * both to ActionToGripWebFragment. dismiss and complete fire their own events instead, which the
 * fragment turns into navigating up, with complete also setting a fragment result. The class holds
 * no state beyond these three streams.
 */
package show.grip.presentation.termsandpolicy

import android.app.Application
import extensions.fire
import livedata.SingleLiveEvent as ObservableValue
import app.rx.adapter.WebFragmentNavArgs
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.termsandpolicy.TermsAndPolicyActionViewModel.TermsAndPolicyNavigator
import show.grip.presentation.web.fullscreen.WebFragmentArgs
import app.viewmodel2.BaseViewModel

class TermsAndPolicyViewModel(
    application: Application
) : BaseViewModel(application),
    TermsAndPolicyNavigator {

    /**
     * These carry no payload; only their arrival matters to the fragment.
     */
    val dismissEvent = ObservableValue<Any>()
    val completeEvent = ObservableValue<Any>()
    val navigationEvent = ObservableValue<WebFragmentNavArgs>()

    override fun openAgreeLocationPolicy() {
        // postValue hands the value to the main thread, so the navigation happens after this call
        // returns and the call may be made from any thread.
        navigationEvent.postValue(
            WebFragmentNavArgs(
                webFragmentArgs = WebFragmentArgs.AgreeLocationPolicy,
                webDestType = WebDestinationType.AgreeLocationPolicy
            )
        )
    }

    override fun openTermsOfServiceForSeller() {
        navigationEvent.postValue(
            WebFragmentNavArgs(
                webFragmentArgs = WebFragmentArgs.TermsOfServiceForSeller,
                webDestType = WebDestinationType.TermsOfServiceForSeller
            )
        )
    }

    /**
     * This is the only pairing whose destination name differs from the method name: it opens
     * AgreeToCollectPrivacyCollectedForServicePolicy.
     */
    override fun openAgreeToCollectPrivacyPolicy() {
        navigationEvent.postValue(
            WebFragmentNavArgs(
                webFragmentArgs = WebFragmentArgs.AgreeToCollectPrivacyCollectedForServicePolicy,
                webDestType = WebDestinationType.AgreeToCollectPrivacyCollectedForServicePolicy
            )
        )
    }

    override fun openServiceOperationPolicy() {
        navigationEvent.postValue(
            WebFragmentNavArgs(
                webFragmentArgs = WebFragmentArgs.ServiceOperationPolicy,
                webDestType = WebDestinationType.ServiceOperationPolicy
            )
        )
    }

    override fun openYouthProtectionPolicy() {
        navigationEvent.postValue(
            WebFragmentNavArgs(
                webFragmentArgs = WebFragmentArgs.YouthProtectionPolicy,
                webDestType = WebDestinationType.YouthProtectionPolicy
            )
        )
    }

    override fun openTermsOfService() {
        navigationEvent.postValue(
            WebFragmentNavArgs(
                webFragmentArgs = WebFragmentArgs.TermsOfService,
                webDestType = WebDestinationType.TermsOfService
            )
        )
    }

    override fun dismiss() {
        dismissEvent.fire()
    }

    override fun openTermsOfPaidService() {
        navigationEvent.postValue(
            WebFragmentNavArgs(
                webFragmentArgs = WebFragmentArgs.TermsOfPaidService,
                webDestType = WebDestinationType.TermsOfPaidService
            )
        )
    }

    /**
     * Reached from onFourthItemClick through onComplete; the fragment answers by setting the
     * "completed" result and navigating up.
     */
    override fun complete() {
        completeEvent.fire()
    }

    override fun openPrivacyPolicy() {
        navigationEvent.postValue(
            WebFragmentNavArgs(
                webFragmentArgs = WebFragmentArgs.PrivacyPolicy,
                webDestType = WebDestinationType.PrivacyPolicy
            )
        )
    }
}
