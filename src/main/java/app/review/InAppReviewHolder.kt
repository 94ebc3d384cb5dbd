/*
 * Shows the Play in-app review dialog for one activity. onChanged ignores its argument, so every
 * call starts a new request-then-launch sequence on the manager created with the holder.
 */
package app.review

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class InAppReviewHolder(val activity: Activity) {
    val reviewManager: ReviewManager = ReviewManagerFactory.create(activity)

    // Requests the review flow and shows it once the request has completed successfully.
    fun onChanged(value: Any?): Task<ReviewInfo> =
        reviewManager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // launchReviewFlow needs the ReviewInfo from the successful request, which is why
                // it runs inside the completion listener.
                reviewManager.launchReviewFlow(activity, task.result)
            }
        }
}
