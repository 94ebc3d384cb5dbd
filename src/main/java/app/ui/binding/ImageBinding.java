/*
 * Abstract binding for a layout showing a single ImageView, paired with a ContentMediaInfoModel
 * variable; with zero observable slots it watches nothing itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.ContentMediaInfoModel;

public abstract class ImageBinding extends ViewDataBinding {
    public static final int sId = 0;
    @NonNull
    public final ImageView image;
    public ContentMediaInfoModel viewModel;

    public ImageBinding(Object obj, View view, ImageView imageView) {
        super(obj, view, 0);
        this.image = imageView;
    }
}
