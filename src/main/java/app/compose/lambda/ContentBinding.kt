package app.compose.lambda

/**
 * Lets a click through only when more than [period] ms have passed since the last one let
 * through, so a double tap runs the action once.
 */
class ContentBinding(private val period: Long) {
    private var lastClickTime: Long = 0

    fun dispatch(action: () -> Unit) {
        val now = System.currentTimeMillis()
        if (now - lastClickTime > period) {
            lastClickTime = now
            action()
        }
    }
}
