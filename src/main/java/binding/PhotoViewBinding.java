package binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * Binding whose root is the main photo; the thumbnail is a separate view.
 */
public final class PhotoViewBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final PhotoView photo;
    @NonNull
    public final PhotoView thumbnail;

    public PhotoViewBinding(@NonNull PhotoView photo, @NonNull PhotoView thumbnail) {
        this.photo = photo;
        this.thumbnail = thumbnail;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The photo view doubles as the root, so the thumbnail is never returned here.
        return photo;
    }
}
