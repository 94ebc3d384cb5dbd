/*
 * Keyframe value with raw generic types; createAnimation passes the inherited data list, cast to
 * List, to To.m_2.
 */
package app.animation.keyframe;

import cache.pool.TypedContainer;

import java.util.List;

public final class RawAnimatableValue extends TypedContainer {
    @Override // cache.pool.TypedContainer
    public final To.a_2 createAnimation() {
        return new To.m_2((List) this.data);
    }

    public RawAnimatableValue(Object obj, int i) {
        super(obj, i);
    }
}
