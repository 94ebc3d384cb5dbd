/*
 * Holds click callbacks: one takes a tag's adapter position, the other handles the "more" entry.
 */
package app.hashtag

data class HashtagListItemActions(
    val onHashtagClicked: Function1<Int, Unit>,
    val onMoreClicked: Function0<Unit>,
)
