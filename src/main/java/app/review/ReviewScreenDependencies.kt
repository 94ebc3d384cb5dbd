/*
 * Holds what the review screen uses and builds its parts lazily: the in-app review holder for the
 * activity, and an observer that shows each emitted ToastFragment through CommonBrabeLia with a
 * ToastSingleHide for the activity.
 */
package app.review

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.main.navigation.MainViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import notification.NotificationHelper
import show.grip.presentation.InAppReviewViewModel

class ReviewScreenDependencies(
    val activity: FragmentActivity,
    val mainViewModel: MainViewModel,
    val inAppReviewViewModel: InAppReviewViewModel,
    val commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
    val systemNotificationRegister: NotificationHelper
) {
    /**
     * The review manager is created only when this is first accessed.
     */
    val reviewFlow: Lazy<InAppReviewHolder> = lazy {
        InAppReviewHolder(activity = activity)
    }
    val toastFlow: Lazy<Observer<ToastFragment>> = lazy {
        Observer<ToastFragment> {
            CommonBrabeLia.show(
                commonBrabeLiaFragmentManager = ToastSingleHide(activity),
                fragment = it
            )
        }
    }
    val notificationFlow: Lazy<Observer<Unit>> = lazy {
        Observer<Unit> {
        }
    }
}
