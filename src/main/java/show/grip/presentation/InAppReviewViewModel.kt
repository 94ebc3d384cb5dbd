/*
 * Turns review prompts from the navigator and the handler interfaces into a one-shot event on
 * reviewTrigger, which the observing screen presumably acts on.
 */
package show.grip.presentation

import android.app.Application
import app.main.navigation.InAppReviewHandler
import extensions.emit
import io.reactivex.Completable
import livedata.SingleLiveEvent as ObservableValue
import review.InAppReviewNavigator
import app.viewmodel2.BaseViewModel as BaseAndroidViewModel

class InAppReviewViewModel(application: Application) : BaseAndroidViewModel(application), InAppReviewNavigator, InAppReviewHandler {

    val reviewTrigger = ObservableValue<Any>()

    override fun showInAppReview() {
        reviewTrigger.emit()
    }

    /**
     * The emit is deferred inside fromAction, so nothing fires until the returned Completable is
     * subscribed, and it fires again on each subscription.
     */
    override fun requestReview(): Completable = Completable.fromAction { showInAppReview() }
}
