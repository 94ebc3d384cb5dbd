/*
 * Abstract base holding the five views of a card layout and its ClickableState. CouponCardBinding
 * fills these views from its mapped slots and implements setViewModel.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FooterBinding2 extends ViewDataBinding {
    public static final int LAYOUT_FLAG = 0;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    
    @NonNull
    public final android.widget.FrameLayout container;
    
    @NonNull
    public final android.widget.ImageView iconView;
    
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton secondaryButton;
    
    @NonNull
    public final android.widget.TextView titleText;
    

    // variable values
    public app.model4.ClickableState viewModel;

    /**
     * Zero observable slots are reserved; the subclass observes nothing and relies on setViewModel
     * to mark changes.
     */
    public FooterBinding2(Object parent, android.view.View root, androidx.appcompat.widget.AppCompatButton actionButton, android.widget.FrameLayout container, android.widget.ImageView iconView, androidx.appcompat.widget.AppCompatButton secondaryButton, android.widget.TextView titleText) {
        super(parent, root, 0);
        this.actionButton = actionButton;
        this.container = container;
        this.iconView = iconView;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
    }

    /**
     * CouponCardBinding implements this by storing the model in viewModel, setting dirty bit 0x1
     * and requesting a rebind.
     */
    public abstract void setViewModel(app.model4.ClickableState state);
}
