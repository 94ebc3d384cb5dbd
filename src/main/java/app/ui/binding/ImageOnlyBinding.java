/*
 * Abstract data-binding holder for a layout with a single image view and a ContentSourceInfoModel
 * field; it tracks no observable fields, and the binding logic lives in subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.ContentSourceInfoModel;

public abstract class ImageOnlyBinding extends ViewDataBinding {

    public static final int NO_ID;

    public ContentSourceInfoModel model;
    @NonNull
    public final ImageView imageView;

    static {
        NO_ID = 0;
    }

    public ImageOnlyBinding(Object obj, View view, ImageView imageView) {
        super(obj, view, 0);
        this.imageView = imageView;
    }
}
