/*
 * Abstract data-binding holder for a clickable label item, driven by a ClickableLabel model. It
 * holds a rounded root layout with an icon and a title. The static inflate creates the concrete
 * binding through DataBindingUtil, and a subclass supplies setModel and the binding logic.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model4.ClickableLabel;

import co.dalleno.common.ui.widget.RoundedConstraintLayout;

public abstract class ActionItemBinding3 extends ViewDataBinding {
    public static final int dirtyFlagsStatic = 0;
    public ClickableLabel model;
    @NonNull
    public final RoundedConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Takes the title view before the icon view, which is not the field order. It passes zero to
     * the base as the count of observable local fields.
     */
    public ActionItemBinding3(Object obj, View view, RoundedConstraintLayout roundedConstraintLayout, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView) {
        super(obj, view, 0);
        this.rootLayout = roundedConstraintLayout;
        this.titleView = appCompatTextView;
        this.iconView = appCompatImageView;
    }

    public abstract void setModel(ClickableLabel clickableLabel);

    /** The flash product detail images' add button (flash_product_detail_image_add_item_view). */
    @NonNull
    public static ActionItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The concrete class returned is whichever binding data binding registers for this layout;
        // the generic return type makes the cast implicit.
        return DataBindingUtil.inflate(inflater, show.grip.R.layout.flash_product_detail_image_add_item_view, root, attachToRoot);
    }
}
