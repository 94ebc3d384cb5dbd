/*
 * Holds per-drawable asset state: an image cache pair, font and text maps, a default font
 * extension of .ttf, and the AssetManager of the hosting view.
 */
package app.lottie.assets;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.lottie.model.MutablePair;
import com.airbnb.lottie.utils.Logger;

import java.util.HashMap;

public final class LottieAssetLoader {
    public final MutablePair<String> imageCache = new MutablePair<>();
    public final HashMap fontMap = new HashMap();
    public final HashMap textMap = new HashMap();
    public String defaultFontExtension = ".ttf";
    public final AssetManager assets;

    public LottieAssetLoader(Drawable.Callback callback) {
        // Without a View there is no Context to ask, so assets stays null and a warning is logged.
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            assets = null;
            return;
        }
        assets = ((View) callback).getContext().getAssets();
    }
}
