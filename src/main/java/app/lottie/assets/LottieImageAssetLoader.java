/*
 * Stores an images folder, an image map and the application Context taken from the drawable's
 * callback view; lock is a static monitor shared by all instances.
 */
package app.lottie.assets;

import com.airbnb.lottie.LottieImageAsset;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

public final class LottieImageAssetLoader {
    public static final Object lock = new Object();
    public final Context context;
    public final Map<String, LottieImageAsset> images;
    public final String imagesFolder;

    public LottieImageAssetLoader(Drawable.Callback callback, String imagesFolder, Map images) {
        // Ensures a trailing slash, e.g. "img" becomes "img/"; null, empty or already-slashed
        // values are kept as they are.
        if (!TextUtils.isEmpty(imagesFolder) && imagesFolder.charAt(imagesFolder.length() - 1) != '/') {
            imagesFolder = imagesFolder + '/';
        }
        this.imagesFolder = imagesFolder;
        this.images = images;
        // A callback that is not a View leaves context null.
        if (!(callback instanceof View)) {
            context = null;
            return;
        }
        context = ((View) callback).getContext().getApplicationContext();
    }
}
