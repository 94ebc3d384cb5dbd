/*
 * Abstract data-binding holder for a layout with an expandable text block, a title and subtitle,
 * icon and arrow images and a toggle button. It exposes each view as a final field and carries an
 * ItemViewState variable, whose binding is left to a subclass's setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model4.ItemViewState;

import co.dalleno.common.ui.widget.ExpandableTextView;

public abstract class ExpandableTextBinding extends ViewDataBinding {
    public static final int sId = 0;
    public ItemViewState viewModel;
    @NonNull
    public final ImageView arrowView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ExpandableTextView expandableText;
    @NonNull
    public final ImageButton toggleButton;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    public abstract void setViewModel(ItemViewState itemViewState);

    /**
     * Views must be passed in exactly this order, which differs from the field order; the 0 given
     * to ViewDataBinding reserves no observable slots, so this class watches no LiveData or
     * observables itself.
     */
    public ExpandableTextBinding(Object obj, View view, ExpandableTextView expandableTextView, TextView textView, ImageButton imageButton, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, TextView textView2) {
        super(obj, view, 0);
        this.expandableText = expandableTextView;
        this.titleText = textView;
        this.toggleButton = imageButton;
        this.container = constraintLayout;
        this.iconView = imageView;
        this.arrowView = imageView2;
        this.subtitleText = textView2;
    }
}
