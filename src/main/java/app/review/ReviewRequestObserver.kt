/*
 * Forwards every observed value to the review holder, which ignores it.
 */
package app.review

import androidx.lifecycle.Observer

class ReviewRequestObserver(private val holder: InAppReviewHolder) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        holder.onChanged(value)
    }
}
