/*
 * Tracks the splash image animation as Ready, End, or Animating, which carries a SplashDomain.
 */
package app.splash3

import splash.SplashDomain

sealed class SplashImageAnimationState {
    data class Animating(val splashDomain: SplashDomain) : SplashImageAnimationState()
    data object Ready : SplashImageAnimationState()
    data object End : SplashImageAnimationState()
}
