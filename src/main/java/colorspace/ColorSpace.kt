package colorspace

import graphics.ColorConversions
import hashing.LongHashCombiner

/**
 * Immutable description of a color space. On Android, a color space defines
 * the meaning of colors as opposed to pixels. RGB colors for instance do
 * not carry enough information to determine the color of a pixel on screen
 * or on paper. A color space carries enough information to interpret a
 * color and display it.
 */
abstract class ColorSpace constructor(
    /**
     * Returns the name of this color space. The name cannot be empty.
     *
     * @return The name of this color space.
     */
    val name: String,
    /**
     * Returns the packed model of this color space.
     *
     * @return The color model implemented by this color space.
     */
    val model: Long,
    /**
     * Returns the ID of this color space.
     *
     * @return An integer between -1 and 63.
     */
    val id: Int
) {
    /**
     * Indicates whether this color space is a wide-gamut color space.
     *
     * @return False unless a subclass says otherwise.
     */
    open val isWideGamut: Boolean get() = false

    init {
        require(name.isNotEmpty()) { "The name of a color space cannot be null and must contain at least 1 character" }
        require(id in -1..63) { "The id must be between -1 and 63" }
    }

    /**
     * Converts the specified color to the CIE XYZ space.
     *
     * @param v An array of color components to convert.
     * @return The color converted to CIE XYZ
     */
    abstract fun toXyz(v: FloatArray): FloatArray

    /**
     * Returns the minimum valid value for the specified component.
     *
     * @param component The index of the component
     * @return The minimum valid value of the component
     */
    abstract fun getMinValue(component: Int): Float

    /**
     * Converts a color from the CIE XYZ space to this color space.
     *
     * @param v An array of XYZ components to convert to the calling color
     * space.
     * @return The converted components.
     */
    abstract fun fromXyz(v: FloatArray): FloatArray

    /**
     * Returns the maximum valid value for the specified component.
     *
     * @param component The index of the component
     * @return The maximum valid value of the component
     */
    abstract fun getMaxValue(component: Int): Float

    /**
     * Converts the given components to CIE XYZ and packs the X and Y values
     * into one long, X in the upper 32 bits.
     */
    open fun toXy(v0: Float, v1: Float, v2: Float): Long {
        // Each call allocates a new three-element array, so only the first three components reach
        // toXyz.
        val xyz = toXyz(floatArrayOf(v0, v1, v2))
        val x = xyz[0]
        val y = xyz[1]
        // The mask keeps only the low 32 bits of y, because toLong sign-extends. Without it a
        // negative y would overwrite x. For example, y = -1f has raw bits 0xBF800000, toLong gives
        // 0xFFFFFFFFBF800000, and the mask leaves 0xBF800000.
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    /**
     * Converts the given components to CIE XYZ and returns the Z value.
     */
    open fun toZ(v0: Float, v1: Float, v2: Float): Float {
        // This runs toXyz again, so a caller that needs X, Y and Z converts twice.
        return toXyz(floatArrayOf(v0, v1, v2))[2]
    }

    /**
     * Converts the XYZ values into this color space and packs them with
     * the alpha [a] into a color of [colorSpace].
     */
    open fun xyzaToColor(x: Float, y: Float, z: Float, a: Float, colorSpace: ColorSpace): Long {
        // The array is sized by the upper 32 bits of the packed model.
        val colors = FloatArray((model shr 32).toInt())
        // Only slots 0 to 2 are written, so the length taken from model shr 32 must be at least 3.
        // Any extra slots stay 0.
        colors[0] = x
        colors[1] = y
        colors[2] = z
        val color = fromXyz(colors)
        return ColorConversions.pack(color[0], color[1], color[2], a, colorSpace)
    }

    /**
     * Instances of different classes are never equal, even with the same name, id and model. The
     * model is compared with ColorModel.isSame, not ==.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as ColorSpace
        if (id != other.id) return false
        return name == other.name && ColorModel.isSame(model, other.model)
    }

    override fun hashCode(): Int {
        return LongHashCombiner.combine(name.hashCode() * 31, 31, model) + id
    }

    /**
     * This is final, so every subclass prints the form "name (id=N, model=...)".
     */
    final override fun toString(): String {
        return "$name (id=$id, model=${ColorModel.describe(model)})"
    }
}
