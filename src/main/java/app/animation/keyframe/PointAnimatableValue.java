/*
 * Keyframe value for PointF output; createAnimation passes the inherited data list to To.k_2, the
 * type PathAnimatableValue also builds when c() passes.
 */
package app.animation.keyframe;

import android.graphics.PointF;

import cache.pool.TypedContainer;

import java.util.List;

public final class PointAnimatableValue extends TypedContainer {
    @Override // cache.pool.TypedContainer
    public final To.a_2<PointF, PointF> createAnimation() {
        return new To.k_2((List) this.data);
    }

    public PointAnimatableValue(Object obj, int i) {
        super(obj, i);
    }
}
