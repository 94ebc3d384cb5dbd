package shorts

/**
 * UI event, not state
 */
sealed interface ShortsEffect {
  /**
   * Emitted once to open the player for the given id.
   */
  data class NavigateToCalvaRixView(
    val navId: Long
  ): ShortsEffect
  data class ShowToast(
    val message: String
  ): ShortsEffect
}
