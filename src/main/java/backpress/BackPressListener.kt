package backpress

/**
 * Told when the user leaves a screen with the back action.
 */
interface BackPressListener {
    fun onBackPressed()
}
