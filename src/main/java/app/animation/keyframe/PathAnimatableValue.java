/*
 * Keyframe value backed by an explicit list of PointF keyframes; createAnimation picks between two
 * animation types by checking the first keyframe, and isAnimated reads the same check.
 */
package app.animation.keyframe;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class PathAnimatableValue implements AnimatableValue<PointF, PointF> {
    public final List<fp.a_2<PointF>> keyframes;

    public PathAnimatableValue(ArrayList arrayList) {
        // Stores the given list itself rather than a copy, so later changes to that list show
        // through getKeyframes.
        this.keyframes = arrayList;
    }

    @Override // app.animation.keyframe.AnimatableValue
    public final To.a_2<PointF, PointF> createAnimation() {
        List<fp.a_2<PointF>> list = this.keyframes;
        // The first keyframe's c() result decides the animation type; an empty list makes get(0)
        // throw IndexOutOfBoundsException.
        if (list.get(0).c()) {
            return new To.k_2(list);
        }
        return new To.j_2(list);
    }

    @Override // app.animation.keyframe.AnimatableValue
    public final List<fp.a_2<PointF>> getKeyframes() {
        return this.keyframes;
    }

    @Override // app.animation.keyframe.AnimatableValue
    public final boolean isAnimated() {
        List<fp.a_2<PointF>> list = this.keyframes;
        // True only for exactly one keyframe whose c() is true; a list of two keyframes gives
        // false whatever c() returns.
        return list.size() == 1 && list.get(0).c();
    }
}
