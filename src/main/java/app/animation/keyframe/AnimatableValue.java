/*
 * Contract for keyframed values that expose keyframes and build animations.
 */
package app.animation.keyframe;

import java.util.List;

public interface AnimatableValue<K, A> {
    To.a_2<K, A> createAnimation();

    List<fp.a_2<K>> getKeyframes();

    boolean isAnimated();
}
