/*
 * Holds the animatable parts of a transform as fields set once in the constructor, any of which
 * may be null. Its Zo.b_2 method a takes no part in building anything and always returns null.
 */
package app.animation.keyframe;

import android.graphics.PointF;

public final class TransformAnimation implements Zo.b_2 {
    public boolean cached = false;
    public final PathAnimatableValue position;
    /**
     * Typed as the interface so either a PathAnimatableValue or a SplitPathAnimatableValue fits,
     * unlike position, which only accepts the list-backed kind.
     */
    public final AnimatableValue<PointF, PointF> positionPath;
    public final ScaleAnimatableValue scale;
    public final ShapeAnimatableValue rotation;
    public final ScalarAnimatableValue opacity;
    public final ShapeAnimatableValue startOpacity;
    public final ShapeAnimatableValue endOpacity;
    public final ShapeAnimatableValue skew;
    public final ShapeAnimatableValue skewAngle;

    public TransformAnimation() {
        // Every field is null after this constructor, so code reading a part must check it for
        // null first.
        this(null, null, null, null, null, null, null, null, null);
    }

    @Override
    public final So.c_2 a(Qo.G_2 lottieDrawable, Qo.h_2 layer, ap.b_2 animationContext) {
        return null;
    }

    /**
     * Argument order matches field order; the five ShapeAnimatableValue slots share a type, so
     * swapping any two still compiles.
     */
    public TransformAnimation(PathAnimatableValue position, AnimatableValue<PointF, PointF> positionPath, ScaleAnimatableValue scale, ShapeAnimatableValue rotation, ScalarAnimatableValue opacity, ShapeAnimatableValue startOpacity, ShapeAnimatableValue endOpacity, ShapeAnimatableValue skew, ShapeAnimatableValue skewAngle) {
        this.position = position;
        this.positionPath = positionPath;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
        this.skew = skew;
        this.skewAngle = skewAngle;
    }
}
