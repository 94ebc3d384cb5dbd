package availability

/**
 * Whether a highlight can be made from the content; an unavailable one carries the message shown
 * instead of the player.
 */
sealed class HighlightAvailability {
    object Available : HighlightAvailability()

    data class Unavailable(val message: String) : HighlightAvailability()
}
