/*
 * On each invoke, builds an animator that places the view at two thirds of the given width and
 * height. It then fades and scales it to a random factor over the base duration.
 */
package app.ui.callbacks;

import android.animation.ObjectAnimator;

import app.common2.AnimatorKt;

import show.grip.presentation.shared.view.RandomEventAppearView;

public final class ScaledAppearFactory implements kotlin.jvm.functions.Function0 {
    public final RandomEventAppearView view;
    public final int width;
    public final int height;

    public ScaledAppearFactory(RandomEventAppearView randomEventAppearView, int width, int height) {
        this.view = randomEventAppearView;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke() {
        int key = RandomEventAppearView.ANIMATION_KEY;
        RandomEventAppearView randomEventAppearView = this.view;
        // Multiplying before dividing keeps precision in integer math. For example, width 100
        // gives 66, whereas 100 / 3 * 2 would give 66 too, but 50 gives 33 against 32.
        int scaledWidth = (this.width * 2) / 3;
        int scaledHeight = (this.height * 2) / 3;
        float x = randomEventAppearView.toX(scaledWidth);
        float y = randomEventAppearView.toY(scaledHeight);
        ObjectAnimator move = RandomEventAppearView.moveAnimator(randomEventAppearView, x, y, x, y, 0);
        // The zero-duration move runs first. The scale target d(10, 18) / 10 then turns a result
        // of 12 into 1.2.
        return AnimatorKt.playSequentially(move, RandomEventAppearView.fadeScale(randomEventAppearView, Jz.c_2.b.d(10, 18) / 10.0f, RandomEventAppearView.baseDuration()));
    }
}
