/*
 * Holds icon URL lists for the user's own likes and for others', plus an effect color.
 */
package app.launch4

data class LaunchLikeIconDomain(
  val myIconUrls: List<String>,
  val otherIconUrls: List<String>,
  val effectColor: String,
)
