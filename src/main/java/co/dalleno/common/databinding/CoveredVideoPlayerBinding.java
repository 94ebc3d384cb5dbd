/*
 * Wraps covered_video_player, a layout made of a single ImageView, so the root and the cover image
 * are the same view.
 */
package co.dalleno.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import co.dalleno.common.R;

/** View binding of layout covered_video_player, whose root is the cover image. */
public final class CoveredVideoPlayerBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView coverImage;

    private CoveredVideoPlayerBinding(@NonNull ImageView rootView, @NonNull ImageView coverImage) {
        this.rootView = rootView;
        this.coverImage = coverImage;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static CoveredVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes the inflater return the ImageView itself rather than
        // the parent. It is added to the parent afterward only when requested.
        View root = inflater.inflate(R.layout.covered_video_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoveredVideoPlayerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the given root is not an ImageView; both fields
        // then receive that one view.
        ImageView coverImage = (ImageView) rootView;
        return new CoveredVideoPlayerBinding(coverImage, coverImage);
    }
}
