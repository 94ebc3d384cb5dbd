package app.common2

import androidx.navigation.NavController
import androidx.navigation.NavOptions

/**
 * Navigation failures are logged and swallowed, so a call that cannot navigate leaves the current
 * destination as it is.
 */
fun NavController.safeNavigate(request: T3.w_2, options: NavOptions?) {
    runCatching { navigate(request, options) }.onFailure { kN.a_2.k("safeNavigate").c(it) }
}

/**
 * Same handling for directions, whose b() and a() supply the navigate arguments.
 */
fun NavController.safeNavigateDirections(directions: T3.x_2, options: NavOptions?) {
    runCatching { navigate(directions.b(), directions.a(), options) }.onFailure { kN.a_2.k("safeNavigate").c(it) }
}
