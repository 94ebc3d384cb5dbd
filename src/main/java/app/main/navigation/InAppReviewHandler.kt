package app.main.navigation

import io.reactivex.Completable

/**
 * Asks for the store's in-app review; view models chain it after a finished purchase or web event.
 * InAppReviewViewModel implements it.
 */
interface InAppReviewHandler {
    fun requestReview(): Completable
}
