/*
 * View binding for the photo_view layout, whose root is itself a PhotoView. inflate never lets the
 * inflater attach the view and adds it to the parent itself only when asked. It then hands the
 * root to bind, which casts it and passes it as both photo and thumbnail.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.chrisbanes.photoview.PhotoView;

import show.grip.R;

/**
 * Holds photo_view, one photo view that is the root; both fields name it (an image viewer page
 * loads its image into the thumbnail).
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
        return photo;
    }

    @NonNull
    public static PhotoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.photo_view, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoViewBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the root is not a PhotoView.
        PhotoView photo = (PhotoView) rootView;
        return new PhotoViewBinding(photo, photo);
    }
}
