package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.TripleIntState;

/**
 * Base for an image-and-text view; the 0 passed to super means no observable fields are tracked.
 */
public abstract class ImageTextBinding4 extends ViewDataBinding {
    public static final int defaultFlag = 0;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView text;

    public TripleIntState viewModel;

    /**
     * Unlike the other bases here, the root comes first and componentBinding last.
     */
    public ImageTextBinding4(View root, ImageView image, TextView text, Object componentBinding) {
        super(componentBinding, root, 0);
        this.image = image;
        this.text = text;
    }

    public abstract void setViewModel(TripleIntState ViewModel);
}
