/*
 * Abstract holder pairing an IconHeaderView with an icon ImageView and carrying a HeaderViewModel
 * field. It declares no inflate method or setter, so a subclass creates it and callers assign the
 * model directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.HeaderViewModel;

public abstract class HeaderIconBinding extends ViewDataBinding {

    public HeaderIconBinding(Object bindObj, View root, IconHeaderView headerView, ImageView iconImage) {
        // Five observable local-field slots are reserved in the base class.
        super(bindObj, root, 5);
        this.headerView = headerView;
        this.iconImage = iconImage;
    }

    @NonNull
    public final IconHeaderView headerView;
    @NonNull
    public final ImageView iconImage;
    public HeaderViewModel viewModel;
}
