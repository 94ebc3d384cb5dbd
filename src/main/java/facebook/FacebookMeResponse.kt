/*
 * Holds one user's profile fields, of which only email may be null.
 */
package facebook

data class FacebookMeResponse(
  val id: String,
  val name: String,
  val email: String?,
  val gender: String,
  val pictureDataUrl: String,
)
