/*
 * Declares the views and model slot shared by image item bindings: a GlideImageView and a
 * ThreeStringState model, with no observable-field slots reserved by the base. The static factory
 * inflates the banner layout and wraps it in an ImageItemBinding3 directly, without going through
 * DataBindingUtil.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import show.grip.R;

public abstract class BaseImageBinding extends ViewDataBinding {

    public app.model4.ThreeStringState model;

    public final @NonNull co.dalleno.common.ui.widget.GlideImageView image;

    public BaseImageBinding(Object _bindingComponent, android.view.View _root, co.dalleno.common.ui.widget.GlideImageView image) {
        super(_bindingComponent, _root, 0);
        this.image = image;
    }

    /** A banner page (ImageItemBinding3 on layout common_item_banner_view, as DataBinderMapperImpl maps it). */
    @NonNull
    public static BaseImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with attach false lets root supply only layout params; the view is added by
        // hand below when asked.
        View view = inflater.inflate(R.layout.common_item_banner_view, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return new ImageItemBinding3(null, view);
    }
}
