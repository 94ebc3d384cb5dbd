/*
 * Keyframe value whose inherited data field holds a list; createAnimation hands that list, cast to
 * List, to To.e_2.
 */
package app.animation.keyframe;

import cache.pool.TypedContainer;

import java.util.List;

public final class DocumentAnimatableValue extends TypedContainer {
    @Override // cache.pool.TypedContainer
    public final To.a_2<Zo.c_2, Zo.c_2> createAnimation() {
        return new To.e_2((List) this.data);
    }

    public DocumentAnimatableValue(Object obj, int i) {
        super(obj, i);
    }
}
