/*
 * Abstract data binding for the detail_image_slide_view layout. It carries one BelteFenImage
 * variable, and subclasses implement setImage to push that image into the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import show.grip.presentation.beltefen.model.BelteFenImage;

public abstract class BelteFenImageBinding extends ViewDataBinding {

    public static final int BINDING_INDEX = 0;

    public BelteFenImage image;

    public BelteFenImageBinding(Object component, View view, int localFieldCount) {
        super(component, view, localFieldCount);
    }

    public abstract void setImage(BelteFenImage image);

    @NonNull
    public static BelteFenImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil chooses the concrete binding class registered for this layout. When
        // attachToRoot is true and root is given, the inflated view is also added to root.
        return DataBindingUtil.inflate(inflater, show.grip.R.layout.detail_image_slide_view, root, attachToRoot);
    }
}
