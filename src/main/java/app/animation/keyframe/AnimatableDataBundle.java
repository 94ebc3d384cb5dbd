/*
 * Immutable pair that carries a TransformValues set together with a SerializedError, which the
 * constructor stores in the shapeData field.
 */
package app.animation.keyframe;

import app.feed3.SerializedError;

public final class AnimatableDataBundle {
    public final SerializedError shapeData;
    public final TransformValues transformValues;

    public AnimatableDataBundle(TransformValues transformValues, SerializedError serializedError) {
        this.transformValues = transformValues;
        this.shapeData = serializedError;
    }
}
