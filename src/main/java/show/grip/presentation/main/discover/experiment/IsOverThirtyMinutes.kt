package show.grip.presentation.main.discover.experiment

/**
 * True only for values strictly above 1800000; exactly 1800000 gives false.
 */
object IsOverThirtyMinutes : (Long) -> Boolean {
    override fun invoke(p0: Long): Boolean {
        // 30 minutes in milliseconds
        return p0 > 1800000L
    }
}
