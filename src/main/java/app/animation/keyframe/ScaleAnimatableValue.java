/*
 * Keyframe value typed for fp.d_2 output; createAnimation passes the inherited data list to
 * To.l_2.
 */
package app.animation.keyframe;

import cache.pool.TypedContainer;

import java.util.List;

public final class ScaleAnimatableValue extends TypedContainer {
    @Override // cache.pool.TypedContainer
    public final To.a_2<fp.d_2, fp.d_2> createAnimation() {
        return new To.l_2((List) this.data);
    }

    public ScaleAnimatableValue(Object obj, int i) {
        super(obj, i);
    }
}
