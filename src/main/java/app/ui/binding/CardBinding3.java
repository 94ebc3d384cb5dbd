/*
 * Abstract binding for a row made of a label, an icon and a divider, with an IndexedClickState
 * view model field and an abstract setter for it. Its inflate factory inflates the layout itself
 * and wraps the resulting root in a ClickableRowBinding with a null binding component, rather than
 * asking the data binding mapper.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model4.IndexedClickState;

import show.grip.R;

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
        // Passes zero, so this base registers no observable local fields.
        super(_bindingComponent, _root, 0);
        this.divider = divider;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    public abstract void setViewModel(IndexedClickState viewModel);

    /** A sub-tag tab of the content tag screen: ClickableRowBinding on layout content_tag_tab_item_view. */
    @NonNull
    public static CardBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the row's own root, so the binding always wraps the
        // row; it is added afterwards by hand, which needs a non-null parent whenever
        // attachToParent is true.
        View view = inflater.inflate(R.layout.content_tag_tab_item_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new ClickableRowBinding(null, view);
    }

}
