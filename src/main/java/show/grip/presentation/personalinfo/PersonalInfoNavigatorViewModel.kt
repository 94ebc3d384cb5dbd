/*
 * Turns the personal-information view model's navigator callbacks into one-shot LiveData events
 * that the hosting fragment observes. Each CommentRow method writes to exactly one event field, so
 * adding a callback means adding a field here and an observer in the fragment.
 */
package show.grip.presentation.personalinfo

import android.app.Application
import androidx.lifecycle.MutableLiveData
import extensions.call
import livedata.SingleLiveEvent as ObservableValue
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.web.fullscreen.WebFragmentArgs
import app.viewmodel2.BaseViewModel
import app.rx.adapter.WebFragmentNavArgs

class PersonalInfoNavigatorViewModel(
    application: Application
) : BaseViewModel(application),
    PersonalInfoViewModel.CommentRow  {

    // Close and retry are typed as MutableLiveData so call() is the signal extension, which sets a
    // value: their observers (CloseObserver, RetryObserver) take no null.
    val closeEvent: MutableLiveData<Any> = ObservableValue()
    /**
     * postValue may be called from any thread. If several posts land before the main thread runs
     * them, only the last value is delivered.
     */
    val messageEvent = ObservableValue<String?>()
    /**
     * The Boolean half carries showSnackbar's isError flag.
     */
    val snackbarEvent = ObservableValue<Pair<String?, Boolean>>()
    val navigateEvent = ObservableValue<WebFragmentNavArgs>()
    val retryEvent: MutableLiveData<Any> = ObservableValue()


    override fun navigateToShippingManagement() {
        // Pairs the shipping-management fragment arguments with their destination type, so the
        // observer gets both in one value.
        navigateEvent.postValue(WebFragmentNavArgs(WebFragmentArgs.ShippingManagement, WebDestinationType.ShippingManagement))
    }

    override fun navigateBack() {
        closeEvent.call()
    }

    override fun showMessage(message: String?) {
        messageEvent.postValue(message)
    }

    override fun retryLoading() {
        retryEvent.call()
    }

    override fun showSnackbar(message: String?, isError: Boolean) {
        snackbarEvent.postValue(message to isError)
    }
}
