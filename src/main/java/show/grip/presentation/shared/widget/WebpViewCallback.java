package show.grip.presentation.shared.widget;

import android.graphics.drawable.Drawable;

import app.state4.StateListener;

public final class WebpViewCallback extends StateListener {
    public final WebpView webpView;

    public WebpViewCallback(WebpView webpView) {
        super();
        this.webpView = webpView;
    }

    @Override
    public final void onResult(Drawable drawable) {
        // 8 is View.GONE, so the image view is hidden and takes no layout space once a result
        // arrives.
        this.webpView.imageView.setVisibility(8);
    }
}
