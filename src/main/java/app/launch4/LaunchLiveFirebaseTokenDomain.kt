/*
 * Holds two token strings, a primary and a secondary.
 */
package app.launch4

data class LaunchLiveFirebaseTokenDomain(
  val primary: String,
  val secondary: String,
)
