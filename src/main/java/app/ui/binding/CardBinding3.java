package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.IndexedClickState;

public abstract class CardBinding3 extends ViewDataBinding {

    public static final int UNSET = 0;

    public IndexedClickState viewModel;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final View divider;

    public CardBinding3(Object _bindingComponent, View _root, View divider, ImageView iconImage, TextView labelText) {
        super(_bindingComponent, _root, 0);
        this.divider = divider;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    public abstract void setViewModel(IndexedClickState viewModel);

}
