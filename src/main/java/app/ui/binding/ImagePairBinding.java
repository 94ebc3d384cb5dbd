/*
 * Abstract data-binding holder for two image views and a title text, driven by a ContentClickModel
 * set through the abstract setModel; a subclass does the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.ContentClickModel;

public abstract class ImagePairBinding extends ViewDataBinding {
    public static final int dirtyFlagsStatic = 0;
    public ContentClickModel model;
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final TextView titleView;

    /**
     * The two image views arrive in the same order as their fields, and zero observable local
     * fields are declared.
     */
    public ImagePairBinding(Object obj, View view, ImageView imageView, ImageView imageView2, TextView textView) {
        super(obj, view, 0);
        this.firstIcon = imageView;
        this.secondIcon = imageView2;
        this.titleView = textView;
    }

    public abstract void setModel(ContentClickModel contentClickModel);
}
