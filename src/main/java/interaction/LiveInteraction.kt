package interaction

/**
 * An interaction shown over a live: its text on a background in [backgroundColor], a colour
 * string that android.graphics.Color.parseColor reads (for example "#FF5A5F").
 */
data class LiveInteraction(
    val text: String,
    val backgroundColor: String,
)
