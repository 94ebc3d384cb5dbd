/*
 * Converts between plain floats and packed Sp values through a pluggable ScaleConverter, and gives
 * the class value equality over density, fontScale and converter.
 */
package app.density

import app.density.scale.ScaleConverter
import app.hashing.HashSteps
import app.unit.UnitPacking

/** A [DensityScaling] implementation that uses [converter] for [toSp] and [toPx]. */
class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    private val converter: ScaleConverter
) : DensityScaling {
    override fun toSp(sp: Float): Long {
        // 4294967296L marks the Sp unit type
        return UnitPacking.pack(4294967296L, converter.scale(sp))
    }

    /**
     * A packed value without the Sp type bits fails the check with IllegalStateException.
     * Otherwise the float part is unpacked and passed back through the converter.
     */
    override fun toPx(sp: Long): Float {
        check(UnitTypes.areEqual(PackedUnits.typeBits(sp), 4294967296L)) {
            "Only Sp can convert to Px"
        }
        return converter.unscale(PackedUnits.floatValue(sp))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DensityWithConverter) return false
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, consistent
        // with the Float.hashCode used in hashCode.
        if (java.lang.Float.compare(density, other.density) != 0) return false
        if (java.lang.Float.compare(fontScale, other.fontScale) != 0) return false
        if (converter != other.converter) return false
        return true
    }

    override fun hashCode(): Int {
        return converter.hashCode() + HashSteps.mixFloat(fontScale, java.lang.Float.hashCode(density) * 31, 31)
    }

    override fun toString(): String {
        return "DensityWithConverter(density=$density, " + "fontScale=$fontScale, " + "converter=$converter)"
    }
}
