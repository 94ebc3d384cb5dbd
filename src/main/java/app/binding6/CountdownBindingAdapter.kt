/*
 * Maps a countdown onto the auction view. Null resets alpha and marks the view visible, 1 to 5
 * pushes the number and marks it hidden, and any other value changes nothing.
 */
package app.binding6

import show.grip.presentation.shared.view.AuctionCountdownView
object CountdownBindingAdapter {
    @JvmStatic
    fun bindCountdownValue(view: AuctionCountdownView, countdown: Int?) {
        val visibleSubject = view.visibleSubject
        when (countdown) {
            null -> {
                view.resetAlpha()
                visibleSubject.accept(true)
            }
            in 1..5 -> {
                view.countdownSubject.accept(countdown)
                visibleSubject.accept(false)
            }
        }
    }
}
