package app.diamond.animation;

import Qo.G_2;
import Qo.K_2;
import Qo.h_2;

import sF.c_2;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import co.dalleno.chat.ui.view.DiamondMessageView;

public final class DiamondLayerBinder implements K_2 {
    public final G_2 animatedDrawable;
    public final DiamondMessageView messageView;
    public final c_2 background;

    public DiamondLayerBinder(G_2 animatedDrawable, DiamondMessageView messageView, c_2 background) {
        this.animatedDrawable = animatedDrawable;
        this.messageView = messageView;
        this.background = background;
    }

    // Stacks the loaded animation over the background and hands the result to the view.
    @Override
    public final void a(Object o) {
        h_2 result = (h_2) o;
        int defaultValue = DiamondMessageView.DEFAULT_VALUE;
        G_2 animatedDrawable = this.animatedDrawable;
        // The result goes into the animated drawable first, so the layer built next already holds
        // it.
        animatedDrawable.p(result);
        // Order matters: the background is drawn below and the animation on top.
        Drawable[] layers = new Drawable[]{background, animatedDrawable};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        // Bounds use the intrinsic size, which is the largest size among the layers.
        layerDrawable.setBounds(0, 0, layerDrawable.getIntrinsicWidth(), layerDrawable.getIntrinsicHeight());
        DiamondMessageView messageView = this.messageView;
        // With the view as callback, invalidations from the layers redraw it.
        layerDrawable.setCallback(messageView);
        messageView.layerDrawable = layerDrawable;
        // Published last, so subscribers find the layer drawable already set on the view.
        messageView.animationSubject.onNext(animatedDrawable);
    }
}
