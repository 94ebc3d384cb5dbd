package app.painter

import D1.p_2
import O0.i_2
import P0.L_2
import P0.M_2
import P0.j0_2
import R0.f_2

/**
 * A [Painter] is an object that draws into a [f_2] draw scope. Each implementation
 * reports its own [intrinsicSize] and draws its content in [onDraw].
 */
abstract class Painter {

    /**
     * Paint used for the offscreen layer when alpha or a color filter is not applied
     * by the implementation itself.
     */
    @JvmField
    var layer: L_2? = null

    /**
     * Whether drawing goes through the offscreen layer.
     */
    @JvmField
    var usingLayer = false

    /**
     * Color filter last passed to [draw]
     */
    @JvmField
    var currentColorFilter: j0_2? = null

    /**
     * Alpha last passed to [draw]
     */
    @JvmField
    var currentAlpha: Float = 1.0f

    /**
     * Layout direction last seen in [draw]
     */
    @JvmField
    var layoutDirection: p_2 = p_2.Ltr

    /**
     * Draw callback wrapping [onDraw].
     */
    private val drawLambda: f_2.() -> Unit = { onDraw() }

    /**
     * Return the dimension of the underlying painter as a packed size value.
     */
    abstract val intrinsicSize: Long

    /**
     * Called to apply an alpha value to the [Painter].
     * Return true if the alpha is supported and was applied, false otherwise.
     */
    open fun applyAlpha(alpha: Float): Boolean = false

    /**
     * Called to apply a color filter to the [Painter].
     * Return true if the color filter is supported and was applied, false otherwise.
     */
    open fun applyColorFilter(colorFilter: j0_2?): Boolean = false

    /**
     * Called when the layout direction of the draw scope changes.
     */
    open fun onLayoutDirectionChanged(layoutDirection: p_2) {}

    /**
     * Draws into the provided draw scope. The content is inset to the provided [size] and
     * styled according to [alpha] and [colorFilter]; if the implementation does not apply
     * them itself, the content is drawn through a saved layer.
     *
     * @param bitmapDrawScope draw scope to draw into
     * @param size the bounds to render the Painter within the draw scope
     * @param alpha alpha value [0.0f..1.0f]
     * @param colorFilter optional color filter to be applied to the [Painter]
     */
    fun draw(
        bitmapDrawScope: f_2,
        size: Long,
        alpha: Float,
        colorFilter: j0_2?
    ) {
        // Runs only when alpha changes, so repeated draws with the same alpha leave the layer
        // state alone.
        if (this.currentAlpha != alpha) {
            if (!applyAlpha(alpha)) {
                // Fully opaque needs no layer; the existing paint is kept and its alpha reset for
                // later reuse.
                if (alpha == 1f) {
                    layer?.g(alpha)
                    usingLayer = false
                } else {
                    // The layer paint is created at most once and then reused by later alpha and
                    // filter changes.
                    val paint = layer ?: M_2.a().also { layer = it }
                    paint.g(alpha)
                    usingLayer = true
                }
            }
            // Recorded even when applyAlpha succeeded, so the next draw compares against it.
            this.currentAlpha = alpha
        }

        // Compared with equals, so an equal filter instance does not trigger a reapply.
        if (this.currentColorFilter != colorFilter) {
            if (!applyColorFilter(colorFilter)) {
                if (colorFilter == null) {
                    layer?.j(null)
                    usingLayer = false
                } else {
                    val paint = layer ?: M_2.a().also { layer = it }
                    paint.j(colorFilter)
                    usingLayer = true
                }
            }
            this.currentColorFilter = colorFilter
        }

        val layoutDirection = bitmapDrawScope.layoutDirection
        // Implementations are notified only when the direction differs from the last draw.
        if (this.layoutDirection != layoutDirection) {
            onLayoutDirectionChanged(layoutDirection)
            this.layoutDirection = layoutDirection
        }

        // Drawing 150x100 into a 200x120 scope gives offsets 50 and 20, which trim the right and
        // bottom edges.
        val widthOffset = i_2.d(bitmapDrawScope.b()) - i_2.d(size)
        val heightOffset = i_2.b(bitmapDrawScope.b()) - i_2.b(size)
        bitmapDrawScope.r1().a.c(0.0f, 0.0f, widthOffset, heightOffset)
        // The finally block undoes the inset even if onDraw throws, so the caller's scope bounds
        // are restored.
        try {
            // Nothing is drawn at zero alpha or for an empty or negative size, but the inset is
            // still undone.
            if (alpha > 0f && i_2.d(size) > 0f && i_2.b(size) > 0f) {
                if (usingLayer) {
                    // The layer covers exactly the inset area, starting at the origin.
                    val bounds = O0.f_2.a(0L, E5.a_2.b(i_2.d(size), i_2.b(size)))
                    val canvas = bitmapDrawScope.r1().a()
                    val paint = layer ?: M_2.a().also { layer = it }
                    // The restore sits in finally so saves and restores stay balanced when onDraw
                    // throws.
                    try {
                        canvas.d(bounds, paint)
                        bitmapDrawScope.onDraw()
                    } finally {
                        canvas.i()
                    }
                } else {
                    bitmapDrawScope.onDraw()
                }
            }
        } finally {
            // The same offsets, negated, return the scope to its size before the inset.
            bitmapDrawScope.r1().a.c(-0.0f, -0.0f, -widthOffset, -heightOffset)
        }
    }

    /**
     * Draws the content of this painter into the receiver draw scope. When alpha or a
     * color filter go through the layer, this is called between saving and restoring it.
     */
    abstract fun f_2.onDraw()
}
