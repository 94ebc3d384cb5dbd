/*
 * Abstract binding of one image view to an IndexedClickStateB, plus a factory that creates the
 * concrete subclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import show.grip.R;

public abstract class ImageBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VARIANT = 0;

    @NonNull
    public final android.widget.ImageView imageView;
    

    // variable values
    public app.model4.IndexedClickStateB imageModel;

    public ImageBinding2(Object parent, android.view.View root, android.widget.ImageView imageView) {
        super(parent, root, 0);
        this.imageView = imageView;
    }

    /** A seller avatar of the horizontal sellers row: ImageItemBinding2 on layout horizontal_sellers_item_seller_view. */
    @NonNull
    public static ImageBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still lets parent supply layout params. The view is added
        // only afterwards, and only when asked.
        android.view.View view = inflater.inflate(R.layout.horizontal_sellers_item_seller_view, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is then called on
        // it.
        if (attachToParent) {
            parent.addView(view);
        }
        return new ImageItemBinding2(null, view);
    }
}
