/*
 * Abstract data binding for live_cast_guide_item_view, exposing an image, a text view and the
 * TripleIntState that a generated subclass binds through setViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model4.TripleIntState;
import show.grip.R;

public abstract class ImageTextBinding4 extends ViewDataBinding {
    public static final int defaultFlag = 0;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView text;

    public TripleIntState viewModel;

    public ImageTextBinding4(View root, ImageView image, TextView text, Object componentBinding) {
        // This binding tracks zero observable local fields.
        super(componentBinding, root, 0);
        this.image = image;
        this.text = text;
    }

    public abstract void setViewModel(TripleIntState ViewModel);

    @NonNull
    public static ImageTextBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal builds whichever binding class is registered for the layout, using the
        // default component, and types it here as ImageTextBinding4.
        return ViewDataBinding.<ImageTextBinding4>inflateInternal(inflater, R.layout.live_cast_guide_item_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
