/*
 * On each invoke, builds an animator that first places the view at two thirds of the given width
 * and height. It then plays a fade-scale to a random factor together with a spin that speeds up.
 */
package app.ui.callbacks;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.AccelerateInterpolator;

import app.common2.AnimatorKt;

import show.grip.presentation.shared.view.RandomEventAppearView;

public final class RotatingAppearFactory implements kotlin.jvm.functions.Function0 {
    public final RandomEventAppearView view;
    public final int width;
    public final int height;

    public RotatingAppearFactory(RandomEventAppearView randomEventAppearView, int width, int height) {
        this.view = randomEventAppearView;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke() {
        int key = RandomEventAppearView.ANIMATION_KEY;
        RandomEventAppearView randomEventAppearView = this.view;
        // Integer division runs after the multiply. For example, width 100 gives 66 and height 50
        // gives 33, and toX and toY then convert these values.
        int scaledWidth = (this.width * 2) / 3;
        int scaledHeight = (this.height * 2) / 3;
        float x = randomEventAppearView.toX(scaledWidth);
        float y = randomEventAppearView.toY(scaledHeight);
        Jz.c_2 random = Jz.c_2.b;
        float rotation = random.d(360, 720);
        // Stored in a local for the spin. fadeScale gets its own call to baseDuration.
        long baseDuration = RandomEventAppearView.baseDuration();
        ObjectAnimator move = RandomEventAppearView.moveAnimator(randomEventAppearView, x, y, x, y, 0);
        // The scale target is d(10, 18) divided by 10, so a result of 14 gives 1.4.
        AnimatorSet fadeScale = RandomEventAppearView.fadeScale(randomEventAppearView, random.d(10, 18) / 10.0f, RandomEventAppearView.baseDuration());
        Animator spin = RandomEventAppearView.spin(randomEventAppearView, 0.0f, rotation, baseDuration);
        // AccelerateInterpolator(1.5) makes the spin start slowly and speed up toward its end.
        spin.setInterpolator(new AccelerateInterpolator(1.5f));
        // The zero-length move sets the position first, and then the fade-scale and the spin start
        // together.
        return AnimatorKt.playSequentially(move, AnimatorKt.playTogether(fadeScale, spin));
    }
}
