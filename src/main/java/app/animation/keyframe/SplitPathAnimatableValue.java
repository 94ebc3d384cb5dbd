/*
 * Position value split into separate x and y components, each a ShapeAnimatableValue, which are
 * combined into one PointF animation.
 */
package app.animation.keyframe;

import android.graphics.PointF;

import java.util.List;

public final class SplitPathAnimatableValue implements AnimatableValue<PointF, PointF> {
    public final ShapeAnimatableValue xPosition;
    public final ShapeAnimatableValue yPosition;

    public SplitPathAnimatableValue(ShapeAnimatableValue xPosition, ShapeAnimatableValue yPosition) {
        this.xPosition = xPosition;
        this.yPosition = yPosition;
    }

    @Override // app.animation.keyframe.AnimatableValue
    public final To.a_2<PointF, PointF> createAnimation() {
        // Each axis builds its own animation first, then To.n_2 receives them in x, y order;
        // swapping the arguments would swap the axes.
        return new To.n_2(this.xPosition.createAnimation(), this.yPosition.createAnimation());
    }

    @Override // app.animation.keyframe.AnimatableValue
    public final List<fp.a_2<PointF>> getKeyframes() {
        // The keyframes live in the two axis values, so no single list exists and this always
        // throws.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override // app.animation.keyframe.AnimatableValue
    public final boolean isAnimated() {
        // Both axes must report animated for the combined value to count as animated; one animated
        // axis alone gives false.
        return this.xPosition.isAnimated() && this.yPosition.isAnimated();
    }
}
