/*
 * Abstract data-binding base holding an image view inside a rounded frame, with a
 * ContentShareModel view model field for the subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.ContentShareModel;
import co.dalleno.common.ui.widget.RoundedFrameLayout;

public abstract class RoundedImageBinding2 extends ViewDataBinding {
    public static final int NONE;
    public ContentShareModel viewModel;

    @NonNull
    public final RoundedFrameLayout container;

    @NonNull
    public final ImageView imageView;

    static {
        NONE = 0;
    }

    public RoundedImageBinding2(Object dataBindingComponent, View root, RoundedFrameLayout container, ImageView imageView) {

        // 0 reserves no local observable slots for the subclass.
        super(dataBindingComponent, root, 0);

        this.container = container;
        this.imageView = imageView;
    }
}
