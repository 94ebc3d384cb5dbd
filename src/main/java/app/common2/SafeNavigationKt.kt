package app.common2

import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import timber.log.Timber

/**
 * Navigation failures are logged and swallowed, so a call that cannot navigate leaves the current
 * destination as it is.
 */
fun NavController.safeNavigate(request: NavDeepLinkRequest, options: NavOptions?) {
    runCatching { navigate(request, options) }.onFailure { Timber.tag("safeNavigate").e(it) }
}

/**
 * Same handling for directions, whose actionId and arguments supply the navigate arguments.
 */
fun NavController.safeNavigateDirections(directions: NavDirections, options: NavOptions?) {
    runCatching { navigate(directions.actionId, directions.arguments, options) }.onFailure { Timber.tag("safeNavigate").e(it) }
}
