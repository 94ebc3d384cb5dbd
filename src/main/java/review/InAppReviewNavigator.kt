package review

/**
 * Asks the screen to start the store's in-app review flow; InAppReviewViewModel implements it with
 * a bare signal its observers act on.
 */
interface InAppReviewNavigator {
    fun showInAppReview()
}
