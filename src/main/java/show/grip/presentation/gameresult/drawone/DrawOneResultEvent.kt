package show.grip.presentation.gameresult.drawone

/** What the draw result view model asks of its page. */
sealed class DrawOneResultEvent {
    /** An action the page runs for the view model ([VMFragment.communicateWith]). */
    data class ActionRequire(val action: () -> Unit) : DrawOneResultEvent()
}
