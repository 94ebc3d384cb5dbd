/*
 * Scales an Int to 0..1 by 500; e.g. 250 gives 0.5, 900 gives 1.
 */
package show.grip.presentation.main.discover.experiment

object ClampToFraction : (Int) -> Float {
    override fun invoke(p0: Int): Float {
        val clamped = p0.coerceIn(0, 500)
        return clamped / 500f
    }
}
