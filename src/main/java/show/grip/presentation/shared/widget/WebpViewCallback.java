package show.grip.presentation.shared.widget;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

public final class WebpViewCallback extends Animatable2Compat.AnimationCallback {
    public final WebpView webpView;

    public WebpViewCallback(WebpView webpView) {
        super();
        this.webpView = webpView;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        // The image view is hidden and takes no layout space once the
        // animation has played.
        this.webpView.imageView.setVisibility(View.GONE);
    }
}
