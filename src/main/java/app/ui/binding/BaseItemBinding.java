package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.FormattedTextSource;

/**
 * Base for item bindings holding an image holder and its list position; subclasses supply the
 * setters. It also holds the views for an item layout with eight children, plus the
 * FormattedTextSource being bound (the grid item layout); its subclass supplies the view-model
 * handling.
 */
public abstract class BaseItemBinding extends ViewDataBinding {

    /**
     * Boxed so null can mean no position set.
     */
    public java.lang.Integer position;

    public app.model4.BelteFenImageHolder item;

    public static final int viewIdToIndex = 0;
    public ImageView accessory;
    public ImageView chevron;
    public TextView detail;
    public TextView caption;
    public ImageView iconEnd;
    public ImageView iconStart;
    public ImageView image;
    public TextView text;

    public FormattedTextSource viewModel;

    public BaseItemBinding(Object object, View view, int i) {
        super(object, view, i);
    }

    public BaseItemBinding(final Object bindingComponent, final View view, final ImageView image, final TextView text, final TextView caption, final ImageView iconEnd, final ImageView iconStart, final ImageView accessory, final ImageView chevron, final TextView detail) {
        // The final 0 is the number of observable field slots, so this base class registers no
        // LiveData.
        super(bindingComponent, view, 0);
        this.image = image;
        this.text = text;
        this.caption = caption;
        this.iconEnd = iconEnd;
        this.iconStart = iconStart;
        this.accessory = accessory;
        this.chevron = chevron;
        this.detail = detail;
    }

    public void setItem(app.model4.BelteFenImageHolder item) {
        this.item = item;
    }

    public void setPosition(java.lang.Integer position) {
        this.position = position;
    }

    public void setViewModel(@Nullable final FormattedTextSource viewModel) {
        this.viewModel = viewModel;
    }

    /** The flash product detail image row (flash_product_detail_image_item_view). */
    @NonNull
    public static BaseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, show.grip.R.layout.flash_product_detail_image_item_view, root, attachToRoot);
    }
}
