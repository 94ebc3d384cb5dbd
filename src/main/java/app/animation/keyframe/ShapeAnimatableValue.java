/*
 * Keyframe value whose inherited data list is passed to To.d_2; the split-axis position and the
 * transform's rotation, opacity and skew fields use this type.
 */
package app.animation.keyframe;

import cache.pool.TypedContainer;

import java.util.List;

public final class ShapeAnimatableValue extends TypedContainer {
    // Unusable constructor: always fails
    public ShapeAnimatableValue() {
        super(0);
        throw null;
    }

    @Override // cache.pool.TypedContainer
    public final To.d_2 createAnimation() {
        return new To.d_2((List) this.data);
    }

    public ShapeAnimatableValue(Object obj, int i) {
        super(obj, i);
    }
}
