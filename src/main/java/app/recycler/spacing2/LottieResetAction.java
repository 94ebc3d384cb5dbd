/*
 * Composition-loaded listener that rewinds the animation view it was given to the first frame.
 */
package app.recycler.spacing2;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;

import co.dalleno.common.ui.widget.FixedLottieAnimationView;

import show.grip.presentation.shared.widget.CheckableLottieView;

public final class LottieResetAction implements LottieOnCompositionLoadedListener {
    public final FixedLottieAnimationView animationView;

    public LottieResetAction(FixedLottieAnimationView animationView) {
        this.animationView = animationView;
    }

    @Override
    public final void onCompositionLoaded(LottieComposition composition) {
        int flags = CheckableLottieView.DEFAULT_STYLE;
        // Progress 0.0 is the start of the 0-to-1 range. The loaded composition is ignored, so
        // every load event rewinds the same stored view.
        this.animationView.setProgress(0.0F);
    }
}
