/*
 * Immutable pair of primary and secondary token strings, compared by value as a data class.
 */
package app.launch

data class LaunchLiveFirebaseTokenData(
    val primary: String,
    val secondary: String,
)
