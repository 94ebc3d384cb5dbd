/*
 * On each invoke, builds a fade-in, a move along the offsets path and a spin. All three start
 * together and share one duration, and the spin's direction is picked by a random boolean.
 */
package app.ui.callbacks;

import app.common2.AnimatorKt;

import show.grip.presentation.shared.view.RandomEventAppearView;

public final class RandomDirectionFactory implements kotlin.jvm.functions.Function0 {
    public final RandomEventAppearView view;
    public final int xOffset;
    public final int yOffset;

    public RandomDirectionFactory(RandomEventAppearView randomEventAppearView, int xOffset, int yOffset) {
        this.view = randomEventAppearView;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    @Override
    public final Object invoke() {
        int key = RandomEventAppearView.ANIMATION_KEY;
        int x = this.xOffset;
        int y = this.yOffset;
        RandomEventAppearView randomEventAppearView = this.view;
        RandomEventAppearView.Offsets offsets = randomEventAppearView.offsets(x, y);
        Jz.a_2 random = Jz.c_2.b;
        // The result of d(360, 720) becomes the spin's end value before the sign is applied.
        float rotation = random.d(360, 720);
        // true keeps the rotation's sign and false negates it, so 500 becomes -500.
        boolean clockwise = random.g().nextBoolean();
        long randomDuration = RandomEventAppearView.randomDuration();
        // Nesting one playTogether inside another still starts all three animators at once.
        return AnimatorKt.playTogether(AnimatorKt.playTogether(RandomEventAppearView.fadeIn(randomEventAppearView, randomDuration), RandomEventAppearView.moveAnimator(randomEventAppearView, offsets.startX, offsets.startY, offsets.endX, offsets.endY, randomDuration)), RandomEventAppearView.spin(randomEventAppearView, 0.0f, (clockwise ? 1 : -1) * rotation, randomDuration));
    }
}
