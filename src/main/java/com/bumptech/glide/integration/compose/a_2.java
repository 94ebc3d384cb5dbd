/*
 * Builds the default r_2 transition: both a_2 and its nested a_3 implement r_2.a_2, and a_2
 * delegates to the shared a_3 instance, which returns a new AnimationSpecTransition over a tween
 * on every call.
 */
package com.bumptech.glide.integration.compose;

import animation.AnimationSpecs;

import org.jetbrains.annotations.NotNull;

import transition.AnimationSpecTransition;

public final class a_2 implements r_2.a_2 {
    @NotNull
    public static final a_3 a = new a_3();

    @Override
    @NotNull
    public final r_2 build() {
        return a.build();
    }

    public static final class a_3 implements r_2.a_2 {
        @Override
        @NotNull
        public final r_2 build() {
            // 250 ms tween with the default delay and easing
            return new AnimationSpecTransition(AnimationSpecs.tween(250, 0, null, 6));
        }
    }
}
