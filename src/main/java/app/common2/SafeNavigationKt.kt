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

/**
 * navigateSafely names the same guarded navigation: a destination that cannot be reached from the
 * current one is logged and left as it is instead of throwing.
 */
fun NavController.navigateSafely(directions: NavDirections, options: NavOptions?) {
    safeNavigateDirections(directions, options)
}

fun NavController.navigateSafely(request: NavDeepLinkRequest, options: NavOptions?) {
    safeNavigate(request, options)
}

/** Controller-first form some callers use for directions. */
@JvmName("navigateSafelyOn")
fun navigateSafely(navController: NavController, directions: NavDirections, options: NavOptions?) {
    navController.safeNavigateDirections(directions, options)
}

/** Controller-first form for a deep link request. */
@JvmName("navigateSafelyOn")
fun navigateSafely(navController: NavController, request: NavDeepLinkRequest, options: NavOptions?) {
    navController.safeNavigate(request, options)
}

/** An action or destination id navigated to without arguments or options. */
fun navigateSafely(actionId: Int, navController: NavController) {
    runCatching { navController.navigate(actionId) }.onFailure { Timber.tag("safeNavigate").e(it) }
}
