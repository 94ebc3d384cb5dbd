/*
 * Rebuilds type attributes against their parameters, and also provides argument checks and an
 * index mapping. substituteAll pairs a ParameterMapping's arguments with its parameters and passes
 * each pair through substituteProjection. Any other source is wrapped in a
 * DelegatingTypeAttributeSource.
 */
package belvotix

import app.types.BannerRenderers
import app.types.CommentEntryListInfoDao
import app.types.ParameterMapping
import app.types.TypeAttribute
import app.types.TypeAttributeSource
import app.types.TypeAttributes
import app.types.TypePosition
import app.types.TypeProjection
import captured.CapturedType
import captured.DelegatingTypeAttributeSource
import captured.TypeProjectionProvider
import concurrency.LockStrategy
import descriptors.Settings

fun requireTrue(value: Boolean) {
    if (!value) {
        throw IllegalArgumentException()
    }
}

fun substituteProjection(typeProjection: TypeAttribute, parameter: Settings?): TypeAttribute {
    // When there is no parameter or the projection is invariant, there is nothing to adjust, so
    // the same object comes back.
    if (parameter == null || typeProjection.position == TypePosition.INVARIANT) {
        return typeProjection
    }
    // A matching variance rebuilds the projection. A mismatch falls through to a captured type.
    if (parameter.variance == typeProjection.position) {
        return if (typeProjection.isStarProjection) {
            // Star projections get a lazily computed type
            TypeProjection(CommentEntryListInfoDao(LockStrategy.NO_LOCKS, BannerRenderers(typeProjection, 3)))
        } else {
            TypeProjection(typeProjection.type)
        }
    }
    return TypeProjection(
        CapturedType(typeProjection, TypeProjectionProvider(typeProjection), false, TypeAttributes.EMPTY)
    )
}

fun checkLineRange(minLines: Int, maxLines: Int) {
    // Both checks throw IllegalArgumentException. For example, (0, 3) fails here and (3, 2) fails
    // the next check.
    require(minLines > 0 && maxLines > 0) {
        "both minLines $minLines and maxLines $maxLines must be greater than zero"
    }
    require(minLines <= maxLines) {
        "minLines $minLines must be less than or equal to maxLines $maxLines"
    }
}

fun TypeAttributeSource.substituteAll(): TypeAttributeSource {
    if (this is ParameterMapping) {
        val typeParameters = this.parameters
        // zip stops at the shorter side, so any unmatched arguments or parameters are dropped.
        val substituted = this.arguments.zip(typeParameters).map { (argument, parameter) ->
            substituteProjection(argument, parameter)
        }
        return ParameterMapping(typeParameters, substituted.toTypedArray(), true)
    }
    return DelegatingTypeAttributeSource(this, true)
}

// Maps a zero-based index to its one-based value; unknown indices give 1.
fun fromOrdinal(ordinal: Int): Int {
    for (value in intArrayOf(1, 2, 3)) {
        if (value - 1 == ordinal) {
            return value
        }
    }
    return 1
}
