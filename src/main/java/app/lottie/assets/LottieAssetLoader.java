package app.lottie.assets;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;

public final class LottieAssetLoader {
    public final Lg.a_2 imageCache = new Lg.a_2(1);
    public final HashMap fontMap = new HashMap();
    public final HashMap textMap = new HashMap();
    public String defaultFontExtension = ".ttf";
    public final AssetManager assets;

    public LottieAssetLoader(Drawable.Callback callback) {
        // Assets come from the view's context. A callback that is not a View logs a message and
        // leaves assets null.
        if (!(callback instanceof View)) {
            ep.d_2.b("LottieDrawable must be inside of a view for images to work.");
            assets = null;
            return;
        }
        assets = ((View) callback).getContext().getAssets();
    }
}
