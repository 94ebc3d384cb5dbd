/*
 * Returns a fresh SurfaceState carrying the configured enabled flag on each call.
 */
package egl

internal class SurfaceProvider constructor(
    private val enabled: Boolean,
) : () -> Any {

    override fun invoke(): Any {
        return SurfaceState().apply {
            enabled = this@SurfaceProvider.enabled
        }
    }

}
