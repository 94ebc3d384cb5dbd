/*
 * Base data binding that only exposes an ImageView and a FrameLayout, with no model variable and
 * no observed fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageFrameBinding extends ViewDataBinding {

    public static final int sDefaultValue = 0;

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final FrameLayout frameLayout;

    public ImageFrameBinding(final Object _bindingComponent, final View _root,
                             final ImageView imageView, final FrameLayout frameLayout) {
        // Zero local fields, so nothing in this layout is observed for changes.
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.frameLayout = frameLayout;
    }

}
