/*
 * Takes a loaded Lottie composition and puts it into a preset LottieDrawable. It then stacks that
 * drawable over a background in a two-layer LayerDrawable and installs the stack on a message
 * view. The view is set as the stack's callback, and the animated drawable is then emitted on the
 * view's animation subject.
 */
package app.diamond.animation;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;

import diamond.DiamondDrawableHelper;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import co.dalleno.chat.ui.view.DiamondMessageView;

public final class DiamondLayerBinder implements LottieListener<LottieComposition> {
    public final LottieDrawable animatedDrawable;
    public final DiamondMessageView messageView;
    public final DiamondDrawableHelper background;

    public DiamondLayerBinder(LottieDrawable animatedDrawable, DiamondMessageView messageView, DiamondDrawableHelper background) {
        this.animatedDrawable = animatedDrawable;
        this.messageView = messageView;
        this.background = background;
    }

    // Stacks the loaded animation over the background and hands the result to the view.
    @Override
    public final void onResult(LottieComposition result) {
        LottieDrawable animatedDrawable = this.animatedDrawable;
        animatedDrawable.setComposition(result);
        // Index 0 is drawn first, so the background sits beneath the animation.
        Drawable[] layers = new Drawable[]{background, animatedDrawable};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        // The stack is sized to its own intrinsic width and height, which come from its layers,
        // and is anchored at the origin.
        layerDrawable.setBounds(0, 0, layerDrawable.getIntrinsicWidth(), layerDrawable.getIntrinsicHeight());
        DiamondMessageView messageView = this.messageView;
        layerDrawable.setCallback(messageView);
        // The stack is stored on the view before the subject emits, so observers reacting to the
        // emission can already read it.
        messageView.layerDrawable = layerDrawable;
        messageView.animationSubject.onNext(animatedDrawable);
    }
}
