package deeplink2

import app.navigation5.NavDestination

/**
 * A Grip Show end point resolved from a link that came from outside the app (an intent), stamped
 * with the time it was made so that the same link arriving twice in a row can be told apart from a
 * new one.
 */
data class GripShowExternalDeepLink(
    val endPoint: NavDestination,
    val createdAt: Long = System.currentTimeMillis(),
)
