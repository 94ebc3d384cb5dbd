package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.FormattedTextSource;

/**
 * Holds the views for an item layout with eight children, plus the FormattedTextSource being
 * bound. Subclasses supply the view-model handling.
 */
public abstract class BaseItemBinding extends ViewDataBinding
{
    public static final int viewIdToIndex = 0;
    @NonNull
    public final ImageView accessory;
    @NonNull
    public final ImageView chevron;
    @NonNull
    public final TextView detail;
    @NonNull
    public final TextView caption;
    @NonNull
    public final ImageView iconEnd;
    @NonNull
    public final ImageView iconStart;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView text;

    public FormattedTextSource viewModel;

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

    public abstract void setViewModel(@Nullable final FormattedTextSource viewModel);
}
