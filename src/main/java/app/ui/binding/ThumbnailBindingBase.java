/*
 * Abstract data-binding base with one image view and a ContentCardModel field. It reserves no
 * observable slots, so nothing in the model is watched from here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.ContentCardModel;

public abstract class ThumbnailBindingBase extends ViewDataBinding
{

    @NonNull
    public final ImageView imageView;

    public ThumbnailBindingBase(final Object o, final View view, final ImageView imageView) {
        super(o, view, 0);
        this.imageView = imageView;
    }

    public ContentCardModel model;

    public static final int defaultTag = 0;
}
