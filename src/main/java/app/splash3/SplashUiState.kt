/*
 * Combines launch and animation state, both starting at their defaults.
 */
package app.splash3

data class SplashUiState(
    val launchUiState: LaunchUiState = LaunchUiState.Loading,
    val splashImageAnimationState: SplashImageAnimationState = SplashImageAnimationState.Ready,
) {
    /**
     * Both must have ended, so Done with Ready gives false.
     */
    val isFinished: Boolean
        get() = launchUiState == LaunchUiState.Done && splashImageAnimationState == SplashImageAnimationState.End
}
