/*
 * Adapts a three-argument shorts click callback to the two-argument form by binding the card's row
 * position.
 */
package app.home.reservation

class ShortsClickHandler(
    private val onShortsClick: (String, String, Int) -> Unit,
    private val position: Int,
) : (String, String) -> Unit {
    override fun invoke(
        shortsId: String, coverUrl: String
    ) {
        onShortsClick(shortsId, coverUrl, position)
    }
}
