/*
 * Turns the personal-info view model's navigation calls into events scoped to the activity. The
 * privacy-policy request posts web navigation arguments, and back, next and close requests all end
 * in one close event.
 */
package show.grip.presentation.personalinfo.optional

import android.app.Application
import extensions.call as sendEvent
import livedata.SingleLiveEvent as ObservableValue
import app.rx.adapter.WebFragmentNavArgs
import app.viewmodel2.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.web.fullscreen.WebFragmentArgs

@HiltViewModel
class OptionalPersonalInfoNavigatorViewModel @Inject constructor(
    application: Application
) : BaseViewModel(application),
    OptionalPersonalInfoViewModel.Navigator {

    /**
     * These are one-shot events, so a value that was already handled is not replayed to a new
     * observer.
     */
    val openWebEvent = ObservableValue<WebFragmentNavArgs>()
    val closeEvent = ObservableValue<Any>()

    override fun openPrivacyPolicy() {
        WebFragmentArgs.PrivacyCollectedForServicePolicy.run {
            WebFragmentNavArgs(
                webFragmentArgs = this,
                webDestType = WebDestinationType.TermsOfPrivacyCollectedForServicePolicy
            )
        }.also {
            // postValue lets this run off the main thread, and observers receive the value on the
            // main thread.
            openWebEvent.postValue(it)
        }
    }

    override fun navigateBack() = onCloseRequested()

    /** After the optional info is saved the page closes. */
    override fun navigateNext() = onCloseRequested()

    override fun onCloseRequested() {
        // The close event carries no payload, so observers react only to its emission.
        closeEvent.sendEvent()
    }
}
