/*
 * Groups opacity, x and y position, and rotation keyframe values for a transform, each set once in
 * the constructor.
 */
package app.animation.keyframe;

public final class TransformValues {
    public final IntegerAnimatableValue endOpacity;
    public final ScalarAnimatableValue rotation;
    public final IntegerAnimatableValue startOpacity;
    public final ShapeAnimatableValue xPosition;
    public final ShapeAnimatableValue yPosition;

    /**
     * Order is start opacity, end opacity, x, y, rotation; each opacity pair and position pair
     * shares a type, so a swapped pair compiles silently.
     */
    public TransformValues(IntegerAnimatableValue integerAnimatableValue, IntegerAnimatableValue integerAnimatableValue2, ShapeAnimatableValue shapeAnimatableValue, ShapeAnimatableValue shapeAnimatableValue2, ScalarAnimatableValue scalarAnimatableValue) {
        this.startOpacity = integerAnimatableValue;
        this.endOpacity = integerAnimatableValue2;
        this.xPosition = shapeAnimatableValue;
        this.yPosition = shapeAnimatableValue2;
        this.rotation = scalarAnimatableValue;
    }
}
