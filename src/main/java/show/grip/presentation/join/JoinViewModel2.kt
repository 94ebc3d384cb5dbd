/*
 * Relays the join form's requests as LiveData events for the activity's screens. Each show method
 * posts a fixed web destination on navigationEvents, the clear methods signal back or close, and
 * boot config is republished. Every post uses postValue, so a call can come from any thread and is
 * delivered on the main thread. Several values posted before delivery collapse to the last one.
 */
package show.grip.presentation.join

import android.app.Application
import app.boot.BootConfigExt
import androidx.lifecycle.MediatorLiveData as ObservableValue
import livedata.SingleLiveEvent
import app.rx.adapter.WebFragmentNavArgs
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.web.fullscreen.WebFragmentArgs
import app.viewmodel2.BaseViewModel

/**
 * Implements JoinViewModel.JoinView so that a JoinViewModel can drive it. The fragment obtains it
 * through activityViewModels, so one instance is shared per activity.
 */
class JoinViewModel2(application: Application) : BaseViewModel(application),
    JoinViewModel.JoinView {
    // One-off: a handled back, close or web page must not replay when the form's view is recreated.
    val locationEvents = SingleLiveEvent<Any>()
    val privacyEvents = SingleLiveEvent<Any>()
    val navigationEvents = SingleLiveEvent<WebFragmentNavArgs>()
    /**
     * Not a one-off event: it keeps the last config, and each new observer receives that config
     * again.
     */
    val bootConfigEvents = ObservableValue<BootConfigExt>()
    override fun onBootConfigLoaded(
        bootConfigExt: BootConfigExt
    ) {
        bootConfigEvents.postValue(bootConfigExt)
    }

    override fun showPrivacyForMarketing() {
        // Each show method pairs a WebFragmentArgs constant with its WebDestinationType, and the
        // fragment passes both to the same web navigation action.
        WebFragmentNavArgs(
            webFragmentArgs = WebFragmentArgs.UsePrivacyForMarketing,
            webDestType = WebDestinationType.UsePrivacyForMarketing
        ).also(navigationEvents::postValue)
    }

    override fun showLocationPolicy() {
        WebFragmentNavArgs(
            webFragmentArgs = WebFragmentArgs.LocationPolicy,
            webDestType = WebDestinationType.LocationPolicy
        ).also(navigationEvents::postValue)
    }

    override fun showTermsOfService() {
        WebFragmentNavArgs(
            webFragmentArgs = WebFragmentArgs.TermsOfService,
            webDestType = WebDestinationType.TermsOfService
        ).also(navigationEvents::postValue)
    }

    override fun showTermsOfPaidService() {
        WebFragmentNavArgs(
            webFragmentArgs = WebFragmentArgs.TermsOfPaidService,
            webDestType = WebDestinationType.TermsOfPaidService
        ).also(navigationEvents::postValue)
    }

    override fun showPrivacyCollectedPolicy() {
        WebFragmentNavArgs(
            webFragmentArgs = WebFragmentArgs.PrivacyCollectedForServicePolicy,
            webDestType = WebDestinationType.TermsOfPrivacyCollectedForServicePolicy
        ).also(navigationEvents::postValue)
    }

    override fun showAgreeToCollectPrivacy() {
        WebFragmentNavArgs(
            webFragmentArgs = WebFragmentArgs.AgreeToCollectPrivacy,
            webDestType = WebDestinationType.AgreeToCollectPrivacy
        ).also(navigationEvents::postValue)
    }

    override fun clearLocationEvent() {
        // The null carries no data. The fragment's observers accept Any? and act only on the
        // delivery itself.
        locationEvents.postValue(null)
    }

    override fun clearPrivacyEvent() {
        privacyEvents.postValue(null)
    }
}
