/*
 * Abstract data-binding base for a bar with an icon, a title, message text and three buttons. It
 * keeps the view references and a BlockActionContract view model. Storing the model is left to
 * each concrete binding's setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.BlockActionContract;

public abstract class ButtonBarBinding extends ViewDataBinding
{
    public static final int sNoId = 0;
    @NonNull
    public final AppCompatButton primaryButton;
    public BlockActionContract mViewModel;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final AppCompatButton secondaryButton;
    @NonNull
    public final AppCompatButton tertiaryButton;
    @NonNull
    public final TextView messageView;
    
    public ButtonBarBinding(final Object bindingComponent, final View view, final AppCompatButton primaryButton, final TextView titleView, final ImageView iconView, final AppCompatButton secondaryButton, final AppCompatButton tertiaryButton, final TextView messageView) {
        // Reserves four observable field slots in ViewDataBinding, where the concrete binding can
        // register values it observes.
        super(bindingComponent, view, 4);
        this.primaryButton = primaryButton;
        this.titleView = titleView;
        this.iconView = iconView;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.messageView = messageView;
    }
    
    public abstract void setViewModel(final BlockActionContract viewModel);
}
