/*
 * Keyframe value typed for Integer output; createAnimation passes the inherited data list to
 * To.f_2.
 */
package app.animation.keyframe;

import cache.pool.TypedContainer;

import java.util.List;

public final class ScalarAnimatableValue extends TypedContainer {
    @Override // cache.pool.TypedContainer
    public final To.a_2<Integer, Integer> createAnimation() {
        return new To.f_2((List) this.data);
    }

    public ScalarAnimatableValue(Object obj, int i) {
        super(obj, i);
    }
}
