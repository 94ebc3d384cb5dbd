/*
 * Abstract binding for a ConstraintLayout holding a TextView and an ImageView, with a CountState
 * view model that a concrete subclass stores and binds through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model4.CountState;

public abstract class TextImageBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout layout;

    public CountState viewModel;

    public TextImageBinding(Object _bindingComponent, View _root, TextView textView, ImageView imageView, ConstraintLayout layout) {
        // DEFAULT_ID is 0, so no observable-field slots are reserved.
        super(_bindingComponent, _root, DEFAULT_ID);
        this.textView = textView;
        this.imageView = imageView;
        this.layout = layout;
    }

    public static final int DEFAULT_ID = 0;

    public abstract void setViewModel(CountState ViewModel);
}
