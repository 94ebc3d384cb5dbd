/*
 * Abstract binding for a layout with an ImageView and a WheelView; it holds no view model and
 * observes no local fields, giving subclasses typed access to these two views only.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import show.grip.presentation.shared.widget.WheelView;

public abstract class WheelPickerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    public static final int noneIndex = 0;

    @NonNull
    public final WheelView wheelView;

    public WheelPickerBinding(Object component, View view, ImageView imageView, WheelView wheelView) {
        super(component, view, 0);
        this.imageView = imageView;
        this.wheelView = wheelView;
    }
}
