package availability

/**
 * Whether a highlight can be made of a content (MakeHighlightViewModel.getAvailability): available, or
 * unavailable with the message the screen shows.
 */
sealed class HighlightAvailability {
    object Available : HighlightAvailability()

    data class Unavailable(val message: String) : HighlightAvailability()
}
