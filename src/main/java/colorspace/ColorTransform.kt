/*
 * Converts a packed color from one color space to another by going through CIE XYZ. The source
 * space turns the components into XYZ, with X and Y coming back packed in one long and Z fetched
 * separately. An optional per-component scale is applied, and then the destination space converts
 * back and packs the result with the original alpha. The secondary constructor adapts RGB-model
 * spaces with ColorAdaptation.adapt, and only builds a scale for intent 3 when exactly one side is
 * RGB. RgbTransform instead builds one 3x3 matrix at construction and applies eotf, then the
 * matrix, then oetf to each color.
 */
package colorspace

import graphics.ColorBrush
import graphics.ColorConversions

/**
 * Converts colors into [destination] by going through CIE XYZ.
 *
 * @param destination The destination color space
 * @param transformSource The color space used to convert the source color to XYZ
 * @param transformDestination The color space used to convert XYZ into [destination]
 * @param transform Optional per-component scale applied to the XYZ values
 */
open class ColorTransform(
    val destination: ColorSpace,
    val transformSource: ColorSpace,
    val transformDestination: ColorSpace,
    val transform: FloatArray?
) {

    /**
     * @param source The source color space
     * @param destination The destination color space
     * @param intent The rendering intent for this transform
     */
    constructor(source: ColorSpace, destination: ColorSpace, intent: Int) : this(
        destination,
        adaptToD50(source),
        adaptToD50(destination),
        whitePointScale(source, destination, intent)
    )

    /**
     * Converts the packed [color] into [destination].
     */
    open fun transformToColor(color: Long): Long {
        val r = ColorBrush.red(color)
        val g = ColorBrush.green(color)
        val b = ColorBrush.blue(color)
        val a = ColorBrush.alpha(color)
        val source = transformSource
        // toXy returns X's raw float bits in the upper 32 bits and Y's in the lower 32, so the
        // next two lines split them with Float.fromBits.
        val packed = source.toXy(r, g, b)
        var x = Float.fromBits((packed shr 32).toInt())
        var y = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
        // With the base ColorSpace implementation, toZ runs toXyz a second time on the same
        // components.
        var z = source.toZ(r, g, b)
        val scale = transform
        // This is non-null only when the secondary constructor saw intent 3 with exactly one
        // RGB-model side; RgbTransform always passes null.
        if (scale != null) {
            x *= scale[0]
            y *= scale[1]
            z *= scale[2]
        }
        // transformDestination may be an adapted copy, but the packed result is tagged with the
        // unadapted destination.
        return transformDestination.xyzaToColor(x, y, z, a, destination)
    }

    /**
     * Transform between two RGB color spaces using a single 3x3 matrix.
     */
    class RgbTransform(
        val sourceRgb: RgbColorSpace,
        val destinationRgb: RgbColorSpace,
        intent: Int
    ) : ColorTransform(
        destinationRgb,
        sourceRgb,
        destinationRgb,
        null
    ) {
        /**
         * Computed once per instance and stored column-major: entries 0..2 multiply red, 3..5
         * green, 6..8 blue, as transformToColor reads them.
         */
        val matrix: FloatArray = run {
            val d = destinationRgb.whitePoint
            val srcWhitePoint = sourceRgb.whitePoint
            val xyzD = sourceRgb.transform
            val xyzS = destinationRgb.inverseTransform

            // When both white points match, no adaptation is needed, so the matrix is just
            // destination inverse times source transform.
            if (ColorAdaptation.compare(srcWhitePoint, d)) {
                ColorAdaptation.multiply(xyzS, xyzD)
            } else {
                val w1 = srcWhitePoint.toXyz()
                val w2 = destinationRgb.whitePoint.toXyz()

                var s = xyzD
                var st = xyzS

                // A source white other than the reference white gets a Bradford adaptation to the
                // reference white applied after its RGB-to-XYZ transform.
                if (!ColorAdaptation.compare(srcWhitePoint, Illuminants.referenceWhitePoint)) {
                    s = ColorAdaptation.multiply(
                        ColorAdaptation.chromaticAdaptation(
                            Adaptation.BRADFORD.matrix,
                            w1,
                            Illuminants.referenceWhiteXyz.copyOf(3)
                        ),
                        xyzD
                    )
                }

                // The destination transform is adapted to the reference white the same way and
                // then inverted, giving XYZ to destination RGB.
                if (!ColorAdaptation.compare(d, Illuminants.referenceWhitePoint)) {
                    st = ColorAdaptation.inverse(
                        ColorAdaptation.multiply(
                            ColorAdaptation.chromaticAdaptation(
                                Adaptation.BRADFORD.matrix,
                                w2,
                                Illuminants.referenceWhiteXyz.copyOf(3)
                            ),
                            destinationRgb.transform
                        )
                    )
                }

                // Intent 3 also scales by the ratio of the two white points.
                if (intent == 3) {
                    // Example: w1 = (0.9, 1.0, 1.2) and w2 = (1.0, 1.0, 0.8) give white = (0.9,
                    // 1.0, 1.5), which is applied to s as a diagonal matrix.
                    val white = floatArrayOf(w1[0] / w2[0], w1[1] / w2[1], w1[2] / w2[2])
                    s = ColorAdaptation.multiplyDiag(white, s)
                }

                // Composes source RGB to adapted XYZ with adapted XYZ to destination RGB.
                ColorAdaptation.multiply(st, s)
            }
        }

        /**
         * Bypasses the XYZ round trip of the parent; alpha is copied through unchanged.
         */
        override fun transformToColor(color: Long): Long {
            val r = ColorBrush.red(color)
            val g = ColorBrush.green(color)
            val b = ColorBrush.blue(color)
            val a = ColorBrush.alpha(color)

            // The source eotf linearizes each component before the matrix is applied.
            val rl = sourceRgb.eotf.evaluate(r.toDouble()).toFloat()
            val gl = sourceRgb.eotf.evaluate(g.toDouble()).toFloat()
            val bl = sourceRgb.eotf.evaluate(b.toDouble()).toFloat()

            val rD = matrix[0] * rl + matrix[3] * gl + matrix[6] * bl
            val gD = matrix[1] * rl + matrix[4] * gl + matrix[7] * bl
            val bD = matrix[2] * rl + matrix[5] * gl + matrix[8] * bl

            // The destination oetf re-encodes the linear results.
            val ri = destinationRgb.oetf.evaluate(rD.toDouble()).toFloat()
            val gi = destinationRgb.oetf.evaluate(gD.toDouble()).toFloat()
            val bi = destinationRgb.oetf.evaluate(bD.toDouble()).toFloat()

            return ColorConversions.pack(ri, gi, bi, a, destinationRgb)
        }
    }

    companion object {
        private fun adaptToD50(colorSpace: ColorSpace): ColorSpace {
            // Only RGB-model spaces are adapted; every other model is used as given.
            return if (ColorModel.isSame(colorSpace.model, ColorModel.RGB)) {
                ColorAdaptation.adapt(colorSpace)
            } else {
                colorSpace
            }
        }

        private fun whitePointScale(source: ColorSpace, destination: ColorSpace, intent: Int): FloatArray? {
            // Every intent except 3 gets no scale.
            if (intent != 3) return null

            val sourceRequiresAdaptation = ColorModel.isSame(source.model, ColorModel.RGB)
            val destinationRequiresAdaptation = ColorModel.isSame(destination.model, ColorModel.RGB)
            // A scale is needed only when exactly one side is RGB; both or neither yields null.
            if (sourceRequiresAdaptation && destinationRequiresAdaptation ||
                !sourceRequiresAdaptation && !destinationRequiresAdaptation
            ) return null

            // Exactly one side is RGB here, and that side is cast to RgbColorSpace; a different
            // class with the RGB model would throw ClassCastException.
            val rgbColorSpace =
                if (sourceRequiresAdaptation) source as RgbColorSpace
                else destination as RgbColorSpace

            val d50 = Illuminants.referenceWhiteXyz

            // The RGB side contributes its own white point and the other side the reference white.
            // For example, an RGB source with white (0.9, 1.0, 1.2) and a non-RGB destination
            // gives scale = source white divided component-wise by the reference white.
            val s = if (sourceRequiresAdaptation) {
                rgbColorSpace.whitePoint.toXyz()
            } else {
                d50
            }
            val d = if (destinationRequiresAdaptation) {
                rgbColorSpace.whitePoint.toXyz()
            } else {
                d50
            }

            return floatArrayOf(s[0] / d[0], s[1] / d[1], s[2] / d[2])
        }
    }
}
